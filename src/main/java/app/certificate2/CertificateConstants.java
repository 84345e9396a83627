/*
 * Holds one shared string constant used as the certificate tag.
 */
package app.certificate2;

public class CertificateConstants {
    public static final String certificateTag = "tag_certificate";
}
