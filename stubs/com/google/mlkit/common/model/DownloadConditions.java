// Stand-in for ML Kit's DownloadConditions: no conditions are set.
package com.google.mlkit.common.model;

/**
 * Empty, unlike ML Kit's, whose Builder can require Wi-Fi or charging.
 */
public class DownloadConditions {
}
