/*
 * Update status variant that carries the AppUpdate the user must install.
 */
package app.recipe

data class UpdateRequired(val update: AppUpdate) : UpdateStatus
