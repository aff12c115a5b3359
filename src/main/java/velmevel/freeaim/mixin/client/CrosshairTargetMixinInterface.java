/*
 * Exposes the target class's getFov, so code holding that object can read the field of view for a
 * camera and tick delta by casting to this interface.
 */
package velmevel.freeaim.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4184;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public interface CrosshairTargetMixinInterface {
	@Invoker("getFov")
	float getFov(class_4184 camera, float tickDelta, boolean changing);
}
