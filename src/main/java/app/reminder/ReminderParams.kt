package app.reminder

import java.io.Serializable

/**
 * Body of basedata/function/questionnaire/submit: the function's code and one item per question
 * with the answers given (a choice code, or the text of an edit question).
 */
class ReminderParams : Serializable {
    var functionCode: String? = null
    var items: List<Item>? = null

    class Item : Serializable {
        var questionCode: String? = null
        var answers: List<Answer?>? = null
    }

    class Answer : Serializable {
        var choice: String? = null
        var text: String? = null
    }
}
