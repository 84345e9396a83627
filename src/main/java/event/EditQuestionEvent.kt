package event

import com.evrodor.doctor.module.base.service.creation.param.QuestionData

/**
 * A change to the quiz being edited: questions added, picked from the bank, updated or deleted.
 */
class EditQuestionEvent(val payload: EditQuestionPayload)

sealed class EditQuestionPayload

/** One new question was written. */
class QuestionsAddedEvent(val data: QuestionData) : EditQuestionPayload()

/** Questions were picked from the question bank. */
class QuestionsSelectedEvent(val data: List<QuestionData>) : EditQuestionPayload()

/** The question with this id was edited into data. */
class QuestionUpdatedEvent(val id: Long, val data: QuestionData) : EditQuestionPayload()

/** The questions with these ids were removed. */
class QuestionsDeletedEvent(val ids: List<Long>) : EditQuestionPayload()
