package velmevel.freeaim.mixin.client;

import java.util.OptionalInt;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_3908;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Both hooks inject at HEAD without cancelling, so opening and closing handled screens behaves as
 * if they were absent.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_1657.class)
public abstract class PlayerEntityMixin {

	// Hooks are currently no-ops.
	@Inject(method = "openHandledScreen", at = @At("HEAD"))
	public void openHandledScreenCustom(@Nullable class_3908 factory, CallbackInfoReturnable<OptionalInt> cir) {
	}

	@Inject(method = "closeHandledScreen", at = @At("HEAD"))
	public void closeHandledScreenCustom(CallbackInfo ci) {
	}

}
