package ease.usage;

import ease.timing.FeatureTimer;

/**
 * The feature timestamps under the name the battery saver uses.
 */
public class FeatureUsage extends FeatureTimer {
}
