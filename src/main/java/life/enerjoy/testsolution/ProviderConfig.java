/*
 * An empty concrete SessionListener subclass that adds no behavior of its own.
 */
package life.enerjoy.testsolution;

import fr.SessionListener;

public final class ProviderConfig extends SessionListener {}
