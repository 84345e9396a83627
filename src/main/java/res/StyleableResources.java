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

        /** Tip: 0 text size, 1 text style, 2 text colour, 3 text, 4 single line, 5 close icon, 6 show close. */
        public static final int[] TipLayout = R.styleable.TipLayout;
    }
}
