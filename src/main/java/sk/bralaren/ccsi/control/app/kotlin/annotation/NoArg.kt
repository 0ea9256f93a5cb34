/*
 * Marks classes at source level only, so the annotation is not kept in compiled classes.
 */
package sk.bralaren.ccsi.control.app.kotlin.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class NoArg
