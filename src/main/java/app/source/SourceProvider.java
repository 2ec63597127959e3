/*
 * Abstract ContextModel whose subclasses each supply a ResourceHolder through createSource.
 */
package app.source;

import app.context.ContextModel;

import app.holder.ResourceHolder;

public abstract class SourceProvider extends ContextModel {
    public abstract ResourceHolder createSource();
}
