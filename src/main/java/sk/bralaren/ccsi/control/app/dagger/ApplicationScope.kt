package sk.bralaren.ccsi.control.app.dagger

import javax.inject.Qualifier

/*****************************************************************************
 *                              APPLICATION SCOPE
 * Qualifier for objects that live as long as the whole application
 */
@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class ApplicationScope
