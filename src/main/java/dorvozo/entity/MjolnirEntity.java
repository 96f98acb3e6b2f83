/*
 * A thrown hammer projectile that carries its own copy of the item stack. It deals a fixed 8
 * damage to entities it hits, with knockback and lightning, and spawns lightning above blocks it
 * strikes. Afterwards it steers back toward its owner. dealtDamage is the state that switches tick
 * from normal flight to the return path: it is set by any hit or by more than 4 ticks in the
 * ground. Both that flag and the stack are stored in NBT, so a reloaded hammer resumes where it
 * was.
 */
package dorvozo.entity;

import dorvozo.Mjolnir;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class MjolnirEntity extends class_1667 {
    /**
     * This default only stays when the entity is built from the type alone. The positional
     * constructor replaces it with a copy of the thrown stack, and NBT loading can replace it as
     * well.
     */
    private class_1799 mjolnirStack = new class_1799(Mjolnir.Mjolnir_ITEM);
    private boolean dealtDamage;
    /**
     * The return sound plays only on the tick this is 0. Nothing in this class resets it, so each
     * entity plays the sound once.
     */
    private int returnTimer;

    public MjolnirEntity(class_1299<? extends class_1667> entityType, class_1937 world) {
        super(entityType, world);

    }

    public MjolnirEntity(class_1937 world, class_1309 owner, class_1799 stack) {
        // The hammer starts 0.1 below the owner's eye height. The owner set here is what the
        // return, damage-credit and pickup code read.
        this(world, owner.method_23317(), owner.method_23320() - 0.1F, owner.method_23321(), stack);
        this.method_7432(owner);
    }

    public MjolnirEntity(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(Mjolnir.Mjolnir_ENTITY_TYPE, world);
        this.method_5814(x, y, z);
        // The stack is copied so that later changes to the player's stack do not alter the one in
        // flight.
        this.mjolnirStack = stack.method_7972();
    }

    @Override
    public void method_5773() {
        // field_7576 counts ticks spent in the ground. After the 5th such tick the hammer returns
        // even if it never hit anything.
        if (this.field_7576 > 4) {
            this.dealtDamage = true;
        }

        class_1297 owner = this.method_24921();
        // This is fixed at 3, so the loyaltyLevel > 0 test always passes and the pull below is
        // 0.15 × 4 = 0.6 per tick.
        int loyaltyLevel = 3; // immer Loyalty 3

        if (loyaltyLevel > 0 && (this.dealtDamage || this.method_7441()) && owner != null) {
            if (!this.isOwnerAlive()) {
                // If the owner is gone or dead, the server drops a copy of the stack only when the
                // pickup type is field_7593. The entity is removed in either case, and the client
                // only removes it.
                if (!this.method_37908().field_9236 && this.field_7572 == class_1665.class_1666.field_7593) {
                    this.method_5699((class_3218) this.method_37908(), this.mjolnirStack.method_7972(), 0.1F);
                }
                this.method_31472();
            } else {
                this.method_7433(true);
                class_243 ownerPos = new class_243(owner.method_23317(), owner.method_23320(), owner.method_23321());
                class_243 currentPos = this.method_19538();
                // This is a unit vector toward the owner's eye point, scaled to 0.6. The old
                // velocity is damped to 95% and this vector is added. For example, a still hammer
                // 10 blocks straight below the owner gets (0, 0.6, 0) on the first tick.
                class_243 direction = ownerPos.method_1020(currentPos).method_1029().method_1021(0.15F * (loyaltyLevel + 1));
                this.method_18799(this.method_18798().method_1021(0.95).method_1019(direction));

                if (this.returnTimer == 0) {
                    this.method_37908().method_47967(
                            null,
                            this.method_23317(), this.method_23318(), this.method_23321(),
                            class_3417.field_14698,
                            class_3419.field_15248,
                            10.0F,
                            0.9F + this.field_5974.method_43057() * 0.2F,
                            this.method_37908().field_9229.method_43055()
                    );
                }
                ++this.returnTimer;
            }
        }

        // The superclass tick runs last, so it moves the entity with the velocity set above.
        super.method_5773();
    }

    private boolean isOwnerAlive() {
        class_1297 owner = this.method_24921();
        // A server player counts as not alive while method_14239 is true, even if method_5805
        // holds.
        return owner != null && owner.method_5805() && (!(owner instanceof class_3222) || !((class_3222) owner).method_14239());
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        class_1297 entity = entityHitResult.method_17782();
        float damage = 8.0F;
        class_1297 owner = this.method_24921();
        // When there is no owner, the projectile itself is used as the attacker, so the source
        // always has one.
        class_1282 damageSource = this.method_48923().method_48799(this, owner == null ? this : owner);

        if (!this.method_37908().field_9236) {
            // The flag is set before the damage result is known, so even a rejected hit starts the
            // return on the next tick.
            this.dealtDamage = true;
            // The enchantment post-hit call, the lightning and the knockback run only when the
            // damage call returns true.
            if (entity.method_64397((class_3218) this.method_37908(), damageSource, damage)) {
                if (entity instanceof class_1309 livingEntity) {
                    class_1890.method_60619((class_3218) this.method_37908(), livingEntity, damageSource, this.method_59958());
                    this.method_7450(livingEntity);

                    if (this.method_37908() instanceof class_3218 serverWorld) {
                        class_1538 lightning = new class_1538(class_1299.field_6112, serverWorld);
                        lightning.method_5814(entity.method_23317(), entity.method_23318(), entity.method_23321());
                        if (this.method_24921() instanceof class_3222 sp) {
                            lightning.method_6961(sp);
                        }
                        serverWorld.method_8649(lightning);
                    }

                    double knockbackStrength = 1.5;
                    // Knockback is 1.5 horizontally along the flight direction plus a fixed 0.3
                    // upward. For example, flight along +X adds (1.5, 0.3, 0).
                    class_243 velocity = this.method_18798().method_1029().method_1021(knockbackStrength);
                    livingEntity.method_5762(velocity.field_1352, 0.3, velocity.field_1350);
                    livingEntity.field_6037 = true;
                }
            }

            // The scale (-0.01, -0.1, -0.01) reverses the hammer and nearly stops it, so it
            // bounces back off the target.
            this.method_18799(this.method_18798().method_18805(-0.01, -0.1, -0.01));
        }
        this.method_5783(this.method_7440(), 1.0F, 1.0F);
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        super.method_24920(blockHitResult);

        if (!this.method_37908().field_9236) {
            if (this.method_37908() instanceof class_3218 serverWorld) {
                class_2338 pos = blockHitResult.method_17777();
                class_1538 lightning = new class_1538(class_1299.field_6112, serverWorld);
                // The strike lands one block above the hit block, at that block's integer corner
                // coordinates.
                lightning.method_5814(pos.method_10263(), pos.method_10264() + 1, pos.method_10260());
                if (this.method_24921() instanceof class_3222 sp) {
                    lightning.method_6961(sp);
                }
                serverWorld.method_8649(lightning);
            }
        }

        // A block hit also sets dealtDamage, so the return starts on the next tick without waiting
        // for the in-ground count.
        this.dealtDamage = true;
        this.method_18799(this.method_18798().method_18805(-0.01, -0.1, -0.01));
    }

    @Override
    public void method_5694(class_1657 player) {
        class_1297 owner = this.method_24921();
        if (owner == null || owner.method_5667() == player.method_5667()) {

            super.method_5694(player);
        }
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_10545("Mjolnir")) {
            class_2487 mjolnirNbt = nbt.method_10562("Mjolnir").orElse(new class_2487());
            // If the stored stack fails to parse, it falls back to a fresh hammer, so loading
            // never leaves the entity without a stack.
            this.mjolnirStack = class_1799.method_57360(this.method_56673(), mjolnirNbt).orElse(new class_1799(Mjolnir.Mjolnir_ITEM));
        }
        // A save without this key resumes normal flight instead of returning.
        this.dealtDamage = nbt.method_10577("DealtDamage").orElse(false);
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // These key names must match the ones read in method_5749.
        nbt.method_10566("Mjolnir", this.mjolnirStack.method_57358(this.method_56673()));
        nbt.method_10556("DealtDamage", this.dealtDamage);
    }

    @Override
    public boolean method_5727(double cameraX, double cameraY, double cameraZ) {
        // Returns true for every camera position.
        return true;
    }

    @Override
    protected class_1799 method_7445() {
        // This returns a copy, unlike method_59958, so callers of this method cannot change the
        // stored stack.
        return this.mjolnirStack.method_7972();
    }

    @Override
    public class_1799 method_59958() {
        // Returns the stored stack itself. The entity-hit code passes it to the class_1890 call as
        // the weapon.
        return this.mjolnirStack;
    }
}
