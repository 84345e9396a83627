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
    }
}
