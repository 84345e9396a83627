/*
 * Converts between two numeric upload type codes with a fixed table: toAppType maps 1, 3, 5, 7, 6,
 * 21 and 22 to single-bit values, toJsType maps those back, and unknown input gives -1.
 */
package app.media;

/**
 * 上传类型
 */
public class UploadTypeMapper {

    /** 将七牛上传 token type 数字定义 转换成 app 上传 type 定义 */
    public static int toAppType(int type) {
        switch (type) {
            case 1:
                return 0x01;
            case 3:
                return 0x04;
            case 5:
                return 0x08;
            case 7:
                return 0x40;
            case 6:
                return 0x100;
            case 21:
                return 0x10;
            case 22:
                return 0x80;
        }
        // Example: 21 becomes 0x10 and toJsType(0x10) returns 21; 2 matches no case and returns
        // -1.
        return -1;
    }

    /** 将 app 上传 type 数字定义 转换成 七牛上传 token type定义 */
    public static int toJsType(int type) {
        switch (type) {
            case 0x01:
                return 1;
            case 0x04:
                return 3;
            case 0x08:
                return 5;
            case 0x40:
                return 7;
            case 0x100:
                return 6;
            case 0x10:
                return 21;
            case 0x80:
                return 22;
        }
        return -1;
    }
}
