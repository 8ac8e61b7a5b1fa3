// Stand-in for com.kongzue.stacklabelview.interfaces.OnLabelClickListener (StackLabelView library,
// not served): what StackLabel reports when one of its labels is clicked.
package com.kongzue.stacklabelview.interfaces;

import android.view.View;

public interface OnLabelClickListener {
    /** index: position of the label in the list given to setLabels; v: the label view; s: its text. */
    void onClick(int index, View v, String s);
}
