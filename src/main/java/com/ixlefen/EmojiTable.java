/*
 * Holds a fixed lookup from bracketed emoji codes to EmojiInfo, filled once when the class is
 * initialized. Each entry's key is the same string as the code given to its EmojiInfo. The entry
 * also carries a drawable resource, a label and a number that counts up from 1 to 24 down the
 * listing.
 */
package com.ixlefen;

import java.util.HashMap;

import model.EmojiInfo;

import com.evrodor.doctor.R;

/**
 * 表情配置表
 */
public class EmojiTable {

    /**
     * The map is public, mutable and a HashMap, so iterating it does not follow the order below;
     * the numbers in each EmojiInfo match the listing order. A code not in the table gives null
     * from get.
     */
    public static final HashMap<String, EmojiInfo> emojiByCode = new HashMap();

    static {
        // A repeated key here would replace the earlier entry, so each code must stay unique. Keys
        // include the brackets, so a lookup must pass the full bracketed code.
        emojiByCode.put("[安慰]", new EmojiInfo(R.drawable.emoji_comfort, "[安慰]", "安慰",1));
        emojiByCode.put("[爱你哟]", new EmojiInfo(R.drawable.emoji_love_you, "[爱你哟]", "爱你哟",2));
        emojiByCode.put("[晕了]", new EmojiInfo(R.drawable.emoji_dizzy, "[晕了]", "晕了",3));
        emojiByCode.put("[么么哒]", new EmojiInfo(R.drawable.emoji_kiss, "[么么哒]", "么么哒",4));
        emojiByCode.put("[生病]", new EmojiInfo(R.drawable.emoji_sick, "[生病]", "生病",5));
        emojiByCode.put("[菜刀]", new EmojiInfo(R.drawable.emoji_cleaver, "[菜刀]", "菜刀",6));
        emojiByCode.put("[微笑]", new EmojiInfo(R.drawable.emoji_smile, "[微笑]", "微笑",7));
        emojiByCode.put("[抓狂]", new EmojiInfo(R.drawable.emoji_crazy, "[抓狂]", "抓狂",8));
        emojiByCode.put("[叹气]", new EmojiInfo(R.drawable.emoji_sigh, "[叹气]", "叹气",9));
        emojiByCode.put("[挖鼻屎]", new EmojiInfo(R.drawable.emoji_pick_nose, "[挖鼻屎]", "挖鼻屎",10));
        emojiByCode.put("[吐舌头]", new EmojiInfo(R.drawable.emoji_tongue_out, "[吐舌头]", "吐舌头",11));
        emojiByCode.put("[奋斗]", new EmojiInfo(R.drawable.emoji_strive, "[奋斗]", "奋斗",12));
        emojiByCode.put("[生气]", new EmojiInfo(R.drawable.emoji_angry, "[生气]", "生气",13));
        emojiByCode.put("[可怜]", new EmojiInfo(R.drawable.emoji_pitiful, "[可怜]", "可怜",14));
        emojiByCode.put("[哈欠]", new EmojiInfo(R.drawable.emoji_yawn, "[哈欠]", "哈欠",15));
        emojiByCode.put("[无语]", new EmojiInfo(R.drawable.emoji_speechless, "[无语]", "无语",16));
        emojiByCode.put("[捂嘴笑]", new EmojiInfo(R.drawable.emoji_giggle, "[捂嘴笑]", "捂嘴笑",17));
        emojiByCode.put("[再见]", new EmojiInfo(R.drawable.emoji_bye, "[再见]", "再见",18));
        emojiByCode.put("[鼓掌]", new EmojiInfo(R.drawable.emoji_applause, "[鼓掌]", "鼓掌",19));
        emojiByCode.put("[嘻嘻]", new EmojiInfo(R.drawable.emoji_hehe, "[嘻嘻]", "嘻嘻",20));
        emojiByCode.put("[玫瑰]", new EmojiInfo(R.drawable.emoji_rose, "[玫瑰]", "玫瑰",21));
        emojiByCode.put("[疑问]", new EmojiInfo(R.drawable.emoji_question, "[疑问]", "疑问",22));
        emojiByCode.put("[爱心]", new EmojiInfo(R.drawable.emoji_heart, "[爱心]", "爱心",23));
        emojiByCode.put("[赞]", new EmojiInfo(R.drawable.emoji_thumbs_up, "[赞]", "赞",24));
    }
}
