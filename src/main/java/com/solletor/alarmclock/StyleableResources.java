/*
 * Pairs each int array of attribute ids with int offsets into that array; an offset indexes the
 * array named by its prefix.
 */
package com.solletor.alarmclock;

/**
 * Styleable attribute arrays and the offsets of their attributes.
 */
public final class StyleableResources {
    public static final int[] AdsAttrs = {
        2130771968, 2130771969, 2130771970
    };
    /**
     * An offset is a position, not an id: AdsAttrs_adSize is 0, which picks AdsAttrs[0] =
     * 2130771968. ThemeResources has one element, so 0 is its only valid offset.
     */
    public static final int AdsAttrs_adSize = 0;
    public static final int AdsAttrs_adSizes = 1;
    public static final int AdsAttrs_adUnitId = 2;
    public static final int[] LoadingImageView = {
        2130771971, 2130771972, 2130771973
    };
    public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    public static final int LoadingImageView_imageAspectRatio = 1;
    public static final int LoadingImageView_circleCrop = 2;
    public static final int[] SignInButton = {
        2130771974, 2130771975, 2130771976
    };
    public static final int SignInButton_buttonSize = 0;
    public static final int SignInButton_colorScheme = 1;
    public static final int SignInButton_scopeUris = 2;
    public static final int[] ThemeResources = {
        2130771977
    };
    public static final int ThemeResources_background_list = 0;
}
