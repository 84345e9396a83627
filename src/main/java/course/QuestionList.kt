package course

import app.ordered.LabeledList
import com.evrodor.doctor.module.base.service.creation.param.QuestionData

/**
 * LabeledList of questions keyed by each question's id, with a null collection treated as empty.
 */
class QuestionList(questions: Collection<QuestionData>?):
    LabeledList<QuestionData,Long>(questions ?: emptyList(), { it.id })
