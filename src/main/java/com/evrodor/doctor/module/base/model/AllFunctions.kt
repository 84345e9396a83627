package com.evrodor.doctor.module.base.model

/**
 * 全部功能
 */
class AllFunctions(val moduleTitle: String,

                    val functions : List<FunctionItem>?)
