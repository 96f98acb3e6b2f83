/*
 * A hammer item with a charged throw and a special melee hit. While use is held, each tick applies
 * a short effect and can lift the player. On release after at least 10 ticks, it is thrown as a
 * MjolnirEntity. A melee hit calls lightning on the target and knocks it away from the attacker.
 * Use lasts up to 72000 ticks, so release decides the outcome, and held time is always that
 * maximum minus the remaining ticks. Durability is 250, and each throw or melee hit costs 1 point.
 */
package dorvozo.item;

import java.util.function.Consumer;

import dorvozo.entity.MjolnirEntity;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;

public class MjolnirItem extends class_1792 {
    /**
     * This is the threshold in held ticks. A throw on release needs at least 10, while the ground
     * jump during use needs more than 10.
     */
    private static final int MIN_DRAW_DURATION = 10;
    private static final float ATTACK_DAMAGE = 8.0F;

    public MjolnirItem(class_1792.class_1793 settings) {
        // Whatever settings are passed in, this forces a stack size of 1 and a durability of 250.
        super(settings.method_7889(1).method_7895(250));
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);
        // Use is refused once damage reaches max − 1. With 250 max, damage 249 (the last point)
        // blocks charging, so a throw never uses up the final point.
        if (itemStack.method_7919() >= itemStack.method_7936() - 1) {
            return class_1269.field_5814;
        }
        user.method_6019(hand);
        return class_1269.field_21466;
    }

    @Override
    public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        if (user instanceof class_1657 playerEntity) {
            // For example, releasing with 71985 ticks remaining gives 72000 − 71985 = 15 held
            // ticks, which is enough to throw. Releasing at 71995 gives 5, and nothing happens.
            int useTicks = this.method_7881(stack, user) - remainingUseTicks;
            if (useTicks >= MIN_DRAW_DURATION) {
                if (!world.field_9236) {
                    // Durability is taken before the entity copies the stack, so the thrown copy
                    // carries the new damage.
                    stack.method_7970(1, playerEntity, class_1309.method_56079(playerEntity.method_6058()));
                    MjolnirEntity mjolnirEntity = new MjolnirEntity(world, playerEntity, stack);
                    // The throw follows the player's pitch and yaw, with speed 2.5 and divergence
                    // 1.0.
                    mjolnirEntity.method_24919(playerEntity, playerEntity.method_36455(), playerEntity.method_36454(), 0.0F, 2.5F, 1.0F);
                    world.method_8649(mjolnirEntity);
                    world.method_8465(
                            null,
                            playerEntity.method_23317(),
                            playerEntity.method_23318(),
                            playerEntity.method_23321(),
                            class_3417.field_15001,
                            class_3419.field_15248,
                            1.0F,
                            1.0F,
                            world.field_9229.method_43055()
                    );
                    // Unless field_7477 is set on the player's abilities, the stack leaves the
                    // inventory, and the entity holds the only copy.
                    if (!playerEntity.method_31549().field_7477) {
                        playerEntity.method_31548().method_7378(stack);
                    }
                }

                // The use statistic is counted on both sides whenever the threshold is met. This
                // also happens on the client, where nothing is thrown.
                playerEntity.method_7259(class_3468.field_15372.method_14956(this));
            }
        }

        return false;
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        return 72000;
    }

    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        if (user instanceof class_1657 player) {
            if (!world.field_9236) {
                // The effect is reapplied for 40 ticks on every use tick, so it outlasts release
                // by up to 2 seconds. The two false flags turn off ambient mode and particles.
                player.method_6092(new class_1293(class_1294.field_5906, 40, 0, false, false));

                // When pitch is below −10, vertical speed rises by 0.06 per tick up to 0.6. From
                // rest, and ignoring other forces, it reaches the cap after 10 ticks. Math.min
                // also cuts a faster upward speed down to 0.6.
                if (player.method_36455() < -10.0F) {
                    class_243 vel = player.method_18798();
                    double newY = Math.min(vel.field_1351 + 0.06, 0.6);
                    player.method_18800(vel.field_1352, newY, vel.field_1350);
                    player.field_6007 = true;
                }
                else if (player.method_24828()) {
                    // On the ground after more than 10 held ticks, vertical speed is set to 0.4 on
                    // each such tick, and horizontal speed is kept.
                    int useTicks = this.method_7881(stack, user) - remainingUseTicks;
                    if (useTicks > MIN_DRAW_DURATION) {
                        class_243 vel = player.method_18798();
                        player.method_18800(vel.field_1352, 0.4, vel.field_1350);
                        player.field_6007 = true;
                    }
                }

            }
            else if (world.method_8510() % 20 == 0) {
                world.method_8396(player, player.method_24515(), class_3417.field_14606.comp_349(),
                        class_3419.field_15248, 0.7F, 1.0F);
            }
        }
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8951;
    }

    @Override
    public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // For example, a target 3 blocks along +X and 4 along −Z gives distance 5 and a push of
        // (1.2, 0.4, −1.6).
        if (!attacker.method_37908().field_9236) {
            if (target.method_37908() instanceof class_3218 serverWorld) {
                class_1538 lightning = new class_1538(class_1299.field_6112, serverWorld);
                lightning.method_5814(target.method_23317(), target.method_23318(), target.method_23321());
                if (attacker instanceof class_3222 sp) {
                    lightning.method_6961(sp);
                }
                serverWorld.method_8649(lightning);
            }

            double knockbackStrength = 2.0;

            double deltaX = target.method_23317() - attacker.method_23317();
            double deltaZ = target.method_23321() - attacker.method_23321();
            double distance = Math.sqrt(deltaX * deltaX + deltaZ * deltaZ);

            // Knockback is skipped when both share the same horizontal position, because dividing
            // by a distance of 0 would give an invalid direction.
            if (distance > 0) {
                target.method_5762(
                        (deltaX / distance) * knockbackStrength,
                        0.4,
                        (deltaZ / distance) * knockbackStrength
                );
                target.field_6037 = true;
            }
        }

        // The durability cost sits outside the client check, so it runs on both sides.
        stack.method_7970(1, attacker, class_1309.method_56079(attacker.method_6058()));
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 tooltipDisplay, Consumer<class_2561> textConsumer, class_1836 type) {
        textConsumer.accept(class_2561.method_43471("item.mjolnir-ldocw6sz.dorvozo.tooltip")
                .method_27692(class_124.field_1065));
        textConsumer.accept(class_2561.method_43471("item.mjolnir-ldocw6sz.dorvozo.tooltip.melee")
                .method_27692(class_124.field_1061));
        textConsumer.accept(class_2561.method_43471("item.mjolnir-ldocw6sz.dorvozo.tooltip.throw")
                .method_27692(class_124.field_1075));
        textConsumer.accept(class_2561.method_43471("item.mjolnir-ldocw6sz.dorvozo.tooltip.detail1")
                .method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43471("item.mjolnir-ldocw6sz.dorvozo.tooltip.detail2")
                .method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43471("item.mjolnir-ldocw6sz.dorvozo.tooltip.detail3")
                .method_27692(class_124.field_1063));

        // These two lines are plain literal text, not translation keys, and they appear only when
        // method_8035 holds for the tooltip type.
        if (type.method_8035()) {
            textConsumer.accept(class_2561.method_43470("⚡ Lightning Damage: Infinite")
                    .method_27692(class_124.field_1064));
            textConsumer.accept(class_2561.method_43470("🔄 Return Speed: Loyalty III")
                    .method_27692(class_124.field_1058));
        }
    }
}
