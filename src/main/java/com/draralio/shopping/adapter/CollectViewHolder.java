/*
 * Holds the views of one collected goods row. These include the three divider layouts and the
 * check box, which the item itself also keeps a reference to.
 */
package com.draralio.shopping.adapter;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

class CollectViewHolder {

    TextView title;
    TextView subtitle;
    TextView label;
    TextView tag;
    TextView price;
    TextView time;
    LinearLayout topLine;
    LinearLayout middleLine;
    LinearLayout bottomLine;
    CheckBox checkBox;
    final CollectAdapter adapter;

    CollectViewHolder(CollectAdapter adapter) {
        this.adapter = adapter;
    }


}
