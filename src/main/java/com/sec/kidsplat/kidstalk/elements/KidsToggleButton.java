/*
 * A ToggleButton that sets the class name to null in its accessibility events and node info, and
 * marks its node as not checkable. Those reports therefore no longer expose the widget type or a
 * checkable state.
 */
package com.sec.kidsplat.kidstalk.elements;

import android.content.Context;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ToggleButton;

public class KidsToggleButton extends ToggleButton {
    public KidsToggleButton(Context context, AttributeSet attrs) {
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
        // The node reports the button as not checkable, even though it still toggles.
        info.setCheckable(false);
    }
}
