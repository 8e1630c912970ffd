/*
 * Holds the four text views of one circle message row, so bindView can reach them through the
 * row's tag without searching the layout again.
 */
package com.draralio.shopping.adapter;

import android.widget.TextView;

class CircleMessageViewHolder {

    TextView title;
    TextView unusedLabel;
    TextView unusedLabelTwo;
    TextView time;
    final CircleMessageAdapter adapter;

    CircleMessageViewHolder(CircleMessageAdapter adapter) {
        this.adapter = adapter;
    }
}
