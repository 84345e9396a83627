/*
 * Specializes PagingListResult to pages whose items are QuestionData.
 */
package com.evrodor.doctor.module.base.service.creation.param

import com.evrodor.doctor.module.base.net.response.PagingListResult

class QuestionBankList : PagingListResult<QuestionData>()
