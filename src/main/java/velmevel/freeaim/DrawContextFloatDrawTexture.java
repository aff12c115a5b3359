/*
 * Declares an optional drawing hook that takes float x and y with an int size; its default body
 * does nothing, so only implementers that override it draw.
 */
package velmevel.freeaim;

import java.util.function.Function;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2960;

@Environment(EnvType.CLIENT)
public interface DrawContextFloatDrawTexture {
    default void centered_crosshair$drawTexture(Function<class_2960, class_1921> renderLayers, class_2960 sprite, float x, float y, int width, int height){}
}
