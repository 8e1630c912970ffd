/*
 * Keeps the title, detail, reason and time views of one reminder row, which bindView reaches
 * through the row's tag.
 */
package com.draralio.shopping.adapter;

import android.widget.TextView;

class CircleRemindViewHolder {

    TextView title;
    TextView detail;
    TextView reason;
    TextView time;
    final CircleRemindAdapter adapter;

    CircleRemindViewHolder(CircleRemindAdapter adapter) {
        this.adapter = adapter;
    }
}
