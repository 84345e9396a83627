package res;

import com.evrodor.doctor.R;

/**
 * Attribute sets that the app's custom views read from their layout attributes.
 */
public final class StyleableResources {

    private StyleableResources() {
    }

    public static final class Styleable {

        private Styleable() {
        }

        /** PPTItemPlayerWidget: index 0 is layoutMode (0 list layout, else detail layout). */
        public static final int[] DC = {R.attr.layoutMode};

        /** CertificateImgGridView: index 0 imgGridBackground (colour), 1 imgGridColumnCount. */
        public static final int[] CertificateImgGridView = R.styleable.CertificateImgGridView;

        /** GradientProgressView: index 0 end colour, 1 secondary (track) colour, 2 start colour. */
        public static final int[] GradientProgressView = R.styleable.GradientProgressView;

        /** CustomProgressBar: index 0 fill drawable, 1 bar background. */
        public static final int[] CustomProgressBar = R.styleable.CustomProgressBar;

        /** AvatarView: index 0 border width, 1 border/shadow colour, 2 shadow x, 3 shadow y, 4 shadow radius. */
        public static final int[] AvatarView = R.styleable.AvatarView;

        /**
         * Tip: 0 textSize, 1 textStyle, 2 textColor, 3 text, 4 singleLine, 5 close drawable,
         * 6 show close (ascending ids, as obtainStyledAttributes needs).
         */
        public static final int[] TipLayout = {android.R.attr.textSize, android.R.attr.textStyle,
                android.R.attr.textColor, android.R.attr.text, android.R.attr.singleLine,
                R.attr.tipCloseDrawable, R.attr.tipShowClose};
    }
}
