/*
 * Sets up the GalleryFinal image picker once. It builds a theme from the app's head colors and a
 * single-image function config, then passes both with a Glide-based loader to GalleryFinal.init.
 * initGalleryFinalUtils is the only public entry point, and it builds the two configs before the
 * core config.
 */
package com.lanrelor.shaoxing.utils;

import android.content.Context;
import android.graphics.Color;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;

import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.ui.GlideImageLoader;

public class GalleryFinalUtils {
    /*
    *初始化GalleryFinal
     */
    public static void initGalleryFinalUtils(Context context){
        // The theme and function configs are built first, because the CoreConfig builder takes
        // both as inputs.
        initCoreConfig(context,initThemeConfig(context),initFunctionConfig(context));
    }

    private static void initCoreConfig(Context context,ThemeConfig themeConfig,FunctionConfig functionConfig){
        GlideImageLoader imageLoader=new GlideImageLoader();
        CoreConfig coreConfig = new CoreConfig
                .Builder(context,imageLoader,themeConfig)
                .setFunctionConfig(functionConfig)
                .build();
        GalleryFinal.init(coreConfig);
    }

    private static ThemeConfig initThemeConfig(Context context){
        return new ThemeConfig
                .Builder()
                .setTitleBarTextColor(Color.WHITE)
                .setTitleBarBgColor(context.getResources().getColor(R.color.head))
                .setTitleBarIconColor(Color.WHITE)
                .setCheckNornalColor(Color.WHITE)
                .setCheckSelectedColor(context.getResources().getColor(R.color.head_press))
                .setCropControlColor(context.getResources().getColor(R.color.head))
                .setFabNornalColor(context.getResources().getColor(R.color.head))
                .setFabPressedColor(context.getResources().getColor(R.color.head_press))
                .build();
    }

    private static FunctionConfig initFunctionConfig(Context context){
        return new FunctionConfig
                .Builder()
                .setMutiSelectMaxSize(1)
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setEnableCamera(false)
                .build();
    }
}
