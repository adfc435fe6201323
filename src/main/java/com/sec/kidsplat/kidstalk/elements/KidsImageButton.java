/*
 * An ImageButton that sets the class name to null in its accessibility events and node info, so
 * those no longer report a widget type. It otherwise behaves like a standard ImageButton, built
 * from XML attributes.
 */
package com.sec.kidsplat.kidstalk.elements;

import android.content.Context;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageButton;

public class KidsImageButton extends ImageButton {
    public KidsImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
      super.onInitializeAccessibilityEvent(event);
      event.setClassName(null);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info)
    {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(null);
    }
}
