/*
 * Checks, in Host's shared small world, that the free cursor rather than the view centre decides
 * the crosshair target, an item's raycast hit and the direction of the local player's arrows,
 * crossbow bolts and fishing bobbers, while other shooters' projectiles keep their given angles.
 * Each test starts from Host.reset and places the cursor with Host.cursorAt, whose frames refresh
 * crosshairTarget. Directions are compared by assertParallel, which ignores length.
 */
package velmevel.freeaim;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1536;
import net.minecraft.class_1676;
import net.minecraft.class_1764;
import net.minecraft.class_1792;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AimTest {
	private class_746 player;

	@BeforeEach
	void reset() {
		player = Host.reset();
	}

	@Test
	void crosshairTargetIsWhatTheCursorPointsAt() {
		Host.cursorAt(0, 0);
		assertEquals(class_239.class_240.field_1332, Host.CLIENT.crosshairTarget.method_17783());
		Host.cursorAt(100, 35);
		// Cursor 100, 35 points at Host.MOB, which stands at -1.5 64 2.5; a target of any other
		// type fails the class_3966 cast.
		assertSame(Host.MOB, ((class_3966) Host.CLIENT.crosshairTarget).entity);

		class_1309 hidden = new class_1309(new class_1299<>(0.6f, 1.95f, 1.74f), Host.WORLD) {};
		hidden.setPosition(0, 64, 6);
		// Host.WORLD is shared by every test, so the added entity is removed right after these
		// frames.
		Host.WORLD.entities.add(hidden);
		Host.cursorAt(0, 0);
		Host.WORLD.entities.remove(hidden);
		assertEquals(class_239.class_240.field_1332, Host.CLIENT.crosshairTarget.method_17783());

		// At z 3.5 the entity lies on the centre line in front of the wall, yet the target must
		// not change, which the message ties to entity reach.
		hidden.setPosition(0, 64, 3.5);
		Host.WORLD.entities.add(hidden);
		Host.cursorAt(0, 0);
		Host.WORLD.entities.remove(hidden);
		assertEquals(class_239.class_240.field_1332, Host.CLIENT.crosshairTarget.method_17783(), "beyond entity reach");

		player.method_5808(0, 64, 0, 180, 0);
		Host.cursorAt(0, 0);
		assertEquals(class_239.class_240.field_1333, Host.CLIENT.crosshairTarget.method_17783());
	}

	@Test
	void itemRaycastHitsTheBlockUnderTheCursor() {
		Host.cursorAt(-60, 20);
		class_3965 hit = new class_1792().use(Host.WORLD, player);
		// Both hit positions must print alike, so the item raycast follows the cursor at -60, 20
		// just as crosshairTarget does.
		assertEquals(Host.CLIENT.crosshairTarget.method_17784().toString(), hit.method_17784().toString());
		assertTrue(hit.method_17784().field_1352 > 1);
	}

	@Test
	void localArrowFliesToTheCursorTargetPlusShooterMovement() {
		Host.cursorAt(100, 35);
		// The movement 0.5, 0.4, 0 is added to the arrow; on the ground only the 0.5 along x is
		// taken back off before comparing, while in the air the 0.4 is taken off as well.
		player.method_18799(new class_243(0.5, 0.4, 0));
		player.onGround = true;
		assertParallel(towardTarget(player.method_33571()), shoot(player).method_1031(-0.5, 0, 0));
		player.onGround = false;
		assertParallel(towardTarget(player.method_33571()), shoot(player).method_1031(-0.5, -0.4, 0));
	}

	@Test
	void otherShootersArrowsKeepTheirAngles() {
		class_746 other = new class_746(Host.WORLD);
		Host.cursorAt(100, 35);
		class_1676 arrow = new class_1676(class_1676.ARROW, Host.WORLD) {};
		arrow.method_24919(other, 10, 30, 0, 3, 1);
		assertParallel(class_243.fromAngles(10, 30), arrow.method_18798());
		arrow.method_24919(Host.MOB, 10, 30, 0, 3, 1);
		assertParallel(class_243.fromAngles(10, 30), arrow.method_18798());
	}

	private static class_243 shoot(class_746 shooter) {
		class_1676 arrow = new class_1676(class_1676.ARROW, Host.WORLD) {};
		arrow.method_24919(shooter, shooter.method_36455(), shooter.method_36454(), 0, 3, 1);
		return arrow.method_18798();
	}

	@Test
	void crossbowAimsAtTheCursorOrTheGivenTarget() {
		Host.cursorAt(100, 35);
		class_1676 bolt = new class_1676(class_1676.ARROW, Host.WORLD) {};
		new class_1764().shootAll(player, bolt, null);
		assertParallel(towardTarget(player.method_33571()), bolt.method_18798());
		assertEquals("minecraft:item.crossbow.shoot at (0.00, 64.00, 0.00)", Host.WORLD.sounds.getLast());

		bolt.setPosition(0, 65, 0);
		new class_1764().shootAll(player, bolt, Host.MOB);
		// The bolt, moved to 0 65 0, aims at height 64 + 1.95 / 3 at the mob's x and z, lifted by
		// 0.2 of the flat distance: hypot(1.5, 2.5) ≈ 2.915 gives ≈ 0.583, so the vector is ≈
		// (-1.5, 0.233, 2.5).
		assertParallel(new class_243(-1.5, 64 + 1.95 / 3 - 65 + Math.hypot(1.5, 2.5) * 0.2f, 2.5), bolt.method_18798());

		class_746 other = new class_746(Host.WORLD);
		other.method_5808(0, 64, 0, 30, 10);
		new class_1764().shootAll(other, bolt, null);
		assertParallel(class_243.fromAngles(10, 30), bolt.method_18798());
	}

	@Test
	void fishingBobberIsCastTowardTheCursorTarget() {
		Host.cursorAt(100, 35);
		class_1536 bobber = new class_1536(player, Host.WORLD, 0, 0);
		assertEquals(player.method_33571().toString(), bobber.method_19538().toString());
		// This is looser than the default 1e-4: unit vectors 0.05 apart point about 2.9 degrees
		// apart.
		assertParallel(towardTarget(player.method_33571()), bobber.method_18798(), 0.05);
		assertEquals(1.1, bobber.method_18798().method_1033(), 0.03);

		class_746 other = new class_746(Host.WORLD);
		other.method_5808(0, 64, 0, 30, 10);
		assertParallel(other.method_5828(1), new class_1536(other, Host.WORLD, 0, 0).method_18798(), 0.05);
	}

	private static class_243 towardTarget(class_243 from) {
		return Host.CLIENT.crosshairTarget.method_17784().method_1020(from);
	}

	private static void assertParallel(class_243 expected, class_243 actual) {
		assertParallel(expected, actual, 1e-4);
	}

	/**
	 * Normalises both vectors and takes the length of their difference, so (2, 0, 0) and (5, 0, 0)
	 * give 0 and opposite vectors give 2.
	 */
	private static void assertParallel(class_243 expected, class_243 actual, double tolerance) {
		assertEquals(0, expected.method_1029().method_1020(actual.method_1029()).method_1033(), tolerance, expected + " " + actual);
	}
}
