/*
 * Empty class; DAO and view-model providers require a non-null instance of it.
 */
package app.di.module;

public class AppModule {
}
