/*
 * Mixin that runs at the start of class_1309's method_64397 and can end it early: when the
 * source's entity is a class_1538 whose channeler is the same class_3222 as this entity, the
 * method returns false without running its body.
 */
package dorvozo.mixin;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {
    // Cancels damage from a lightning bolt when the hit player is the one who channeled it.
    @Inject(method = "method_64397", at = @At("HEAD"), cancellable = true)
    private void mjolnir$preventSelfLightning(class_3218 world, class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1297 src = source.method_5526();
        if (src instanceof class_1538 lightning) {
            class_3222 channeler = lightning.method_35052();
            // The (Object) cast lets the mixin test its target's runtime type; a null channeler or
            // a non-class_3222 target leaves the call untouched.
            if (channeler != null && (Object)this instanceof class_3222 self) {
                // Sameness is decided by equals on the method_5667 results, not by reference.
                if (self.method_5667().equals(channeler.method_5667())) {
                    // On a cancellable injection, setReturnValue also cancels, so the target's
                    // body is skipped and false becomes its result.
                    cir.setReturnValue(false);
                }
            }
        }
    }
}
