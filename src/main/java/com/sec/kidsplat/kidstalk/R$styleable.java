package com.sec.kidsplat.kidstalk;

/**
 * Attribute tables for obtainStyledAttributes. The TypedArray it returns is read by position, so
 * each index constant must equal the position of its attribute in the matching array. RecButton
 * holds focusable at 0, clickable at 1 and 0x7f010004 (R$attr.circleColor) at 2. HeadAbstractView
 * holds 0x7f010002 (maxRMS) at 0 and 0x7f010003 (RMS) at 1. Both arrays list IDs in ascending
 * numeric order, which is why maxRMS comes before RMS. If an array is reordered without
 * renumbering its indexes, each read returns another attribute's value.
 */
public final class R$styleable {
        /** Attributes to change button view
                      <p>Must use the following keys:</p>
                      <ul>
                        <li> {@link #RecButton_android_focusable android:focusable}</li>
                        <li> {@link #RecButton_android_clickable android:clickable}</li>
                        <li> {@link #RecButton_circleColor com.sec.kidsplat.kidstalk:circleColor}</li>
                      </ul>
                 */
        public static final int[] RecButton={
        android.R.attr.focusable, android.R.attr.clickable,
        0x7f010004};
        /**
          <p>This symbol is the offset where the {@link android.R.attr#focusable}
          attribute's value can be found in the {@link #RecButton} array.


          <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
          
          This may also be a reference to a resource (in the form
          "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
          theme attribute (in the form
          "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
          containing a value of this type.
          @attr name android:focusable
        */
        public static final int RecButton_android_focusable=0;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#clickable}
          attribute's value can be found in the {@link #RecButton} array.


          <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
          
          This may also be a reference to a resource (in the form
          "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
          theme attribute (in the form
          "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
          containing a value of this type.
          @attr name android:clickable
        */
        public static final int RecButton_android_clickable=1;
        /**
          <p>This symbol is the offset where the circleColor
          attribute's value can be found in the {@link #RecButton} array.
          @attr name com.sec.kidsplat.kidstalk:circleColor
        */
        public static final int RecButton_circleColor=2;
        /**
            <p>Must use the following keys:</p>
            <ul>
              <li> {@link #HeadAbstractView_maxRMS com.sec.kidsplat.kidstalk:maxRMS}</li>
              <li> {@link #HeadAbstractView_RMS com.sec.kidsplat.kidstalk:RMS}</li>
            </ul>
         */
        public static final int[] HeadAbstractView={
        0x7f010002, 0x7f010003
        };
        /**
          <p>This symbol is the offset where the maxRMS
          attribute's value can be found in the {@link #HeadAbstractView} array.
          @attr name com.sec.kidsplat.kidstalk:maxRMS
        */
        public static final int HeadAbstractView_maxRMS=0;
        /**
          <p>This symbol is the offset where the RMS
          attribute's value can be found in the {@link #HeadAbstractView} array.
          @attr name com.sec.kidsplat.kidstalk:RMS
        */
        public static final int HeadAbstractView_RMS=1;
 	}
