/*
 * Marker interface linking a builder to the model type P it builds and to its own type E; it
 * declares no methods.
 */
package app.share.model;

public interface ShareBuilder<
        P extends ShareModel,
        E extends ShareBuilder>
{
}
