/*
 * Builds the settings screen each time the factory runs, with one category of five options. Each
 * option is bound through a getter and setter straight to a static field of CustomMouseData. The
 * screen therefore shows the live values when it opens. On save, the edited values go back into
 * those fields through the setters. The save callback then persists them.
 */
package velmevel.freeaim.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.FloatSliderControllerBuilder;
import dev.isxander.yacl3.api.controller.TickBoxControllerBuilder;

import velmevel.freeaim.CustomMouseData;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;

/**
 * Client-only, since all it produces is a screen.
 */
@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {

    /**
     * The first argument of each binding is the value offered on reset: false, false, 200, 90 and
     * 90. Camera speed slides over 0 to 1000 in steps of 1. Both percentages slide over 0 to 100
     * in steps of 0.1 and show two decimals, so 87.5 displays as "87.50%".
     */
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The lambda receives the screen to go back to, and generateScreen(parent) at the end
        // passes it on. A new builder and new option objects are made on every call, so nothing is
        // cached between openings.
        return parent -> YetAnotherConfigLib.createBuilder()
                .category(ConfigCategory.createBuilder()
                    .name(class_2561.method_43470("FreeAim settings"))
                        .option(Option.<Boolean>createBuilder()
                            .name(class_2561.method_43470("Use operating system cursor"))
                            .description(OptionDescription.createBuilder()
                                .text(class_2561.method_43470("Use operating system cursor instead of the internal mouse movement delta, depending on the controller this can lead to greater accuracy.")
                                ).build())
                            .binding(false,
                                () -> CustomMouseData.useOSMouse,
                                newVal -> CustomMouseData.useOSMouse = newVal)
                            .controller(TickBoxControllerBuilder::create)
                            .build())
                        .option(Option.<Boolean>createBuilder()
                            .name(class_2561.method_43470("Use custom cursor locking"))
                            .description(OptionDescription.createBuilder()
                                .text(class_2561.method_43470("Hides the cursor instead of completely locking it to minecraft's window.")
                                ).build())
                            .binding(false,
                                    () -> CustomMouseData.useCustomCursorLocking,
                                    newVal -> CustomMouseData.useCustomCursorLocking = newVal)
                            .controller(TickBoxControllerBuilder::create)
                            .build())
                        .option(Option.<Float>createBuilder()
                            .name(class_2561.method_43470("Camera speed"))
                            .description(OptionDescription.createBuilder()
                                .text(class_2561.method_43470("Camera movement speed while on edges.")
                                ).build())
                            .binding(200f,
                                () -> CustomMouseData.baseCameraSpeed,
                                newVal -> CustomMouseData.baseCameraSpeed = newVal)
                            .controller(opt -> FloatSliderControllerBuilder.create(opt)
                                .range(0f, 1000f)
                                .step(1f)
                            ).build())
                        .option(Option.<Float>createBuilder()
                            .name(class_2561.method_43470("Vertical boundary screen percentage"))
                            .description(OptionDescription.createBuilder()
                                .text(class_2561.method_43470("How close to the edge the cursor has to move until the camera rotates vertically.")
                                ).build())
                            .binding(90f,
                                () -> CustomMouseData.verticalPercentage,
                                newVal -> CustomMouseData.verticalPercentage = newVal)
                            .controller(opt -> FloatSliderControllerBuilder.create(opt)
                                .range(0f, 100f)
                                .step(0.1f)
                                .formatValue(val -> class_2561.method_43470(String.format("%.2f", val)+"%"))
                            ).build())
                        .option(Option.<Float>createBuilder()
                            .name(class_2561.method_43470("Horizontal boundary screen percentage"))
                            .description(OptionDescription.createBuilder()
                                .text(class_2561.method_43470("How close to the edge the cursor has to move until the camera rotates horizontally.")
                                ).build())
                            .binding(90f,
                                () -> CustomMouseData.horizontalPercentage,
                                newVal -> CustomMouseData.horizontalPercentage = newVal)
                            .controller(opt -> FloatSliderControllerBuilder.create(opt)
                                .range(0f, 100f)
                                .step(0.1f)
                                .formatValue(val -> class_2561.method_43470(String.format("%.2f", val)+"%"))
                            ).build())
                        .build())
                .save(() -> {
                    // Runs after the bindings have written the edited values into
                    // CustomMouseData's static fields, so save() sees the new values.
                    CustomMouseData.save();
                })
                .title(class_2561.method_43470("FreeAim Settings"))
                .build().generateScreen(parent);
    }
}
