// Stand-in for BlockCanary's BlockCanaryContext (com.github.moduth.blockcanary; jcenter only, not
// served): the settings object a BlockCanary install reads. The app's BlockConfig subclasses it and
// overrides nothing; nothing in the app installs BlockCanary.
package com.github.moduth.blockcanary;

public class BlockCanaryContext {
}
