/*
 * Wraps a CourseChapter and keeps a parsed video or PPT parameter in step with it. Assigning
 * chapter parses its resourcePath JSON according to chapterType 30 or 40. setVideoParam and
 * setPptParam go the other way and write the serialized param back into the chapter. At most one
 * param is non-null at a time, and the getters read whichever one is present.
 */
package course

import android.text.TextUtils
import com.evrodor.common.util.GsonUtils
import com.evrodor.doctor.module.base.model.CourseChapter
import com.evrodor.doctor.module.base.service.creation.param.PPTParam
import com.evrodor.doctor.module.base.service.creation.param.VideoParam

/**
 * 章节持有器
 */
internal open class ChapterHolder {
    var position: Int = 0
    var chapterType: Int = -1

    private var videoParam: VideoParam? = null
    private var pptParam: PPTParam? = null

    // 章节类型：30为视频，40为PPT
    var chapter= CourseChapter()
    set(value){
        field=value
        val type=value.chapterType
        if(type==30){
            chapterType = 30
            videoParam= GsonUtils.fromJsonOrNull(value.resourcePath,VideoParam::class.java)
            pptParam= null
        }else if(type==40){
            chapterType = 40
            pptParam= GsonUtils.fromJsonOrNull(value.resourcePath,PPTParam::class.java)
            videoParam = null
        }else{
            pptParam= null
            videoParam = null
        }
    }

    fun getCoverUrl(): String? {
        if (null != videoParam) {
            return videoParam!!.imgUrl
        }
        if (null != pptParam) {
            if (pptParam!!.contentArr != null && pptParam!!.contentArr.size > 0) {
                return pptParam!!.contentArr[0].imgUrl
            }
        }
        // Returns an empty string rather than null when no param is set or the PPT has no pages.
        return ""
    }

    fun getVideoUrl(): String? {
        if (null != videoParam) {
            return videoParam!!.videoUrl
        }
        if (null != pptParam) {
            if (pptParam!!.contentArr != null && pptParam!!.contentArr.size > 0) {
                // For a PPT chapter the "video" URL is the first page's image URL, so a PPT with
                // one page counts as having content.
                return pptParam!!.contentArr[0].imgUrl
            }
        }
        return ""
    }

    fun hasContent(): Boolean {
        // Needs both a non-empty URL and a non-empty title.
        return !TextUtils.isEmpty(getVideoUrl()) && !TextUtils.isEmpty(chapter.chapterTitle)
    }

    fun setPptParam(pptParam: PPTParam) {
        this.pptParam = pptParam
        this.videoParam = null
        this.chapterType = 40
        this.chapter.chapterType = 40
        // Edits the existing chapter in place, so the chapter setter does not run and re-parse the
        // JSON just written.
        this.chapter.resourcePath = GsonUtils.toJson(pptParam)
    }

    fun setVideoParam(videoParam: VideoParam) {
        this.videoParam = videoParam
        this.pptParam = null
        this.chapterType = 30
        this.chapter.chapterType = 30
        this.chapter.resourcePath = GsonUtils.toJson(videoParam)
    }

}
