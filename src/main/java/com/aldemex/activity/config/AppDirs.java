package com.aldemex.activity.config;

/** The app's own folders (under its external files folder), by name. */
public class AppDirs {
    public static final String IMAGE_DIR = "images";
}
