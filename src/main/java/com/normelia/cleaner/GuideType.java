package com.normelia.cleaner;

/**
 * The guides DynamicGuideHelper can show, one per call.
 */
public enum GuideType {
    WallPaper
}
