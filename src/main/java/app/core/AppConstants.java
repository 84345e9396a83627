/*
 * Holds app-wide constants as static fields grouped in nested classes and one enum. Callers read
 * the values directly: font asset paths, bit-flag states, item and license codes, message type
 * strings and the string keys used to pass extras between screens. Gender2 is the only part with
 * logic, mapping a nullable integer code back to an enum constant. ItemType, LicenseType and
 * IntentKeys are inner rather than static classes, but their fields are compile-time constants, so
 * they are still read through the class name without an outer instance.
 */
package app.core;

/**
 * @desc {App常量类-需注意避免使用自定义的常量变量名重复的情况}
 */
public class AppConstants {

    // ==================== 应用基础常量 ====================
    public final static String APP_ID = "9000103";

    // ==================== 字体资源路径 ====================
    /** DIN字体常规 */
    public static final String FONT_DIN_REGULAR = "asset:fonts/DIN_Regular.ttf";

    /** 阿里巴巴普惠重黑体 */
    public static final String FONT_ALIBABA_HEAVY = "asset:fonts/AlibabaPuHuiTi_2_105_Heavy.ttf";

    // ==================== 状态标志常量 ====================
    public static final int STATE_NONE = 0x00;

    /**
     * Each non-zero state value sets one distinct bit (1, 2, 4, 8, 16), so values can be combined
     * with OR and tested with AND; for example STATE_ONE | STATE_FOUR gives 0x05, and (0x05 &
     * STATE_FOUR) is non-zero while (0x05 & STATE_TWO) is 0.
     */
    public static final int STATE_ONE = 0x01;

    public static final int STATE_TWO = 0x02;

    public static final int STATE_FOUR = 0x04;

    public static final int STATE_EIGHT = 0x08;

    public static final int STATE_SIXTEEN = 0x10;

    public static final boolean FLAG_ENABLED = true;

    public static final boolean FLAG_DISABLED = false;

    // ==================== 基础枚举定义 ====================

    /**
     * 性别枚举
     */
    public enum Gender2 {
        /**
         * Each constant carries a numeric code and a display label; fromValue matches on the code
         * alone, so codes must stay unique across the constants.
         */
        MALE(1, "男"),
        FEMALE(2, "女"),
        /**
         * UNKNOWN holds code 0 and an empty label, and is also the fallback for null or unmatched
         * codes.
         */
        UNKNOWN(0, "");

        public final int code;
        public final String label;

        Gender2(int code, String label) {
            this.code = code;
            this.label = label;
        }

        /**
         * Finds the constant whose code equals the given value by scanning values() in declaration
         * order; fromValue(2) returns FEMALE, while fromValue(7) finds no match and returns
         * UNKNOWN.
         */
        public static Gender2 fromValue(Integer code) {
            // The null check must come first because the comparison below unboxes code, which
            // would throw NullPointerException on null.
            if (code == null) return UNKNOWN;

            for (Gender2 gender : values()) {
                // Compares the int field with the unboxed Integer, so this is a numeric
                // comparison, not a reference comparison.
                if (gender.code == code) {
                    return gender;
                }
            }
            return UNKNOWN;
        }
    }

    // ==================== 类型定义类 ====================
    public class ItemType {
        /**
         * The item codes are not contiguous (1, 2, 3, 41 to 44, 5, 8), so code that handles them
         * must not assume a continuous range.
         */
        public static final int TYPE_1 = 1;
        public static final int TYPE_2 = 2;
        public static final int TYPE_3 = 3;
        public static final int TYPE_41 = 41;
        public static final int TYPE_42 = 42;
        public static final int TYPE_43 = 43;
        public static final int TYPE_44 = 44;
        public static final int TYPE_5 = 5;
        public static final int TYPE_8 = 8;
    }

    /**
     * Step values run consecutively from 0 to 4.
     */
    public static class StepStatus {
        public static final int STEP_0 = 0;
        public static final int STEP_1 = 1;
        public static final int STEP_2 = 2;
        public static final int STEP_3 = 3;
        public static final int STEP_4 = 4;
    }

    /**
     * 选择模式常量
     */
    public static class ChoiceMode {
        /** 无选择模式 */
        public static final int CHOICE_NONE = 0;
        /** 单选模式 */
        public static final int CHOICE_SINGLE = 1;
    }

    /**
     * 排序模式常量
     */
    public static class OrderMode {
        /** 升序排列 */
        public static final int ORDER_ASC = 1;
        /** 降序排列 */
        public static final int ORDER_DESC = 2;
    }

    /**
     * 消息类型常量
     */
    public static class MessageType {
        /** 文本消息 */
        public static final String TYPE_TEXT = "text";
        /** 图片消息 */
        public static final String TYPE_IMAGE = "image";
        /** 链接消息 */
        public static final String TYPE_LINK = "link";
        /** 视频消息 */
        public static final String TYPE_VIDEO = "video";
        /** 地图消息 */
        public static final String TYPE_MAP = "map";
    }


    /**
     * 证照类型
     */
    public class LicenseType {
        // 证件
        /** 医师执业证 */
        public static final int TYPE_PHYSICIAN = 1;
        /** 助理医师执业证 */
        public static final int TYPE_ASSISTANT_PHYSICIAN = 2;
        /** 乡村医生执业证书 */
        public static final int TYPE_RURAL_DOCTOR = 10;
        /** 护士执业证 */
        public static final int TYPE_NURSE = 11;

        // 证明
        /** 预防接种上岗证 */
        public static final int TYPE_VACCINE_POST = 12;
        /** 预防接种培训合格证*/
        public static final int TYPE_VACCINE_TRAINING = 20;
        /** 工作证 */
        public static final int TYPE_WORK = 21;
        /** 门诊盖章证明 */
        public static final int TYPE_DIAGNOSIS = 22;

        // 其它
        public static final int TYPE_MISC_1 = 30;
        /**
         * The two codes in this last group have no matching label string below.
         */
        public static final int TYPE_MISC_2 = 31;

        /**
         * Display strings for the first four codes; codes and labels are separate fields, so
         * changing one does not update the other.
         */
        public static final String LICENSE_PHYSICIAN = "医师执业证";
        public static final String LICENSE_ASSISTANT = "助理医师执业证";
        public static final String LICENSE_RURAL = "乡村医生执业证书";
        public static final String LICENSE_NURSE = "护士执业证";

        /**
         * Display strings for the four proof codes, matching the names documented on
         * TYPE_VACCINE_POST through TYPE_DIAGNOSIS.
         */
        public static final String CERT_VACCINE_POST = "预防接种上岗证";
        public static final String CERT_VACCINE_TRAINING = "预防接种培训合格证";
        public static final String CERT_WORK = "工作证";
        public static final String CERT_CLINIC = "门诊盖章证明";
    }

    /**
     * Intent参数键
     */
    public class IntentKeys {
        /** 聊天名称 */
        public static final String KEY_CHAT_NAME = "chatName";
        /** 聊天业务类型 */
        public static final String KEY_CHAT_BUSINESS_TYPE = "chatBusinessType";
        /** 聊天业务ID */
        public static final String KEY_CHAT_BUSINESS_ID = "chatBusinessId";
        /** 聊天ID */
        public static final String KEY_CHAT_ID = "chatId";
        /** 聊天类型 */
        public static final String KEY_CHAT_TYPE = "chatType";

        /** 消息视频播放 */
        public static final String KEY_MESSAGE_VIDEO_PLAY = "messageVideoPlay";
        /** 消息视频封面 */
        public static final String KEY_MESSAGE_VIDEO_COVER = "messageVideoCover";

        /** 套餐信息 */
        public static final String KEY_COMBO = "combo";

        /** 是否允许跳过 */
        public static final String KEY_SKIP_ENABLE = "skip_enable";

        /** 自动打开微信 */
        public static final String KEY_AUTO_LAUNCH_WECHAT = "auto_launch_wechat";

        /** ID */
        public static final String KEY_ID = "id";

        /** 名称 */
        public static final String KEY_NAME = "name";

        /** 数据 */
        public static final String KEY_DATA = "data";

        /** URI */
        public static final String KEY_URI = "uri";

        /** 编码 */
        public static final String KEY_CODE = "code";

        /** 类型 */
        public static final String KEY_TYPE = "type";

        /** 路径 */
        public static final String KEY_PATH = "path";

        /** 标签 */
        public static final String KEY_TAB = "tab";

        /** 开关 */
        public static final String KEY_SWITCH = "switch";

        /** 分类 */
        public static final String KEY_CATEGORY = "category";

        /** 标题 */
        public static final String KEY_TITLE = "title";

        /** 版本 */
        public static final String KEY_VERSION = "version";

        /** 描述 */
        public static final String KEY_DESCRIPTION = "des";

        /** 计数 */
        public static final String KEY_COUNT = "count";

        /** 数据 */
        public static final String KEY_DATA_ALT = "data";

        /** 可修改 */
        public static final String KEY_MODIFIABLE = "modifiable";

        /** 位置 */
        public static final String KEY_POSITION = "position";

        /** 资源 */
        public static final String KEY_RESOURCE = "resource";

        /** 持续时间 */
        public static final String KEY_DURATION = "duration";

        /** 文件名 */
        public static final String KEY_FILE_NAME = "file_name";

        /** 文件日期 */
        public static final String KEY_FILE_DATE = "file_date";

        /** 提示 */
        public static final String KEY_TIPS = "tips";

        /** 锚点 */
        public static final String KEY_ANCHOR = "anchor";
    }

}
