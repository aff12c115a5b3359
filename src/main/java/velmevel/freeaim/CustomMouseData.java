/*
 * Holds the cursor state and free-aim settings that the client code shares, stores the settings as
 * JSON, and turns the cursor position into a hit in the world. load replaces the defaults below
 * with stored values; on a first launch it calls save instead, which writes the current values.
 * findCrosshairTarget reads the view angles and fov, getCrosshairDirection maps actualCursorPosX
 * and actualCursorPosY through the inverted projection into a world direction, and
 * findTargetWithDirection casts a block ray and then an entity search along that direction.
 */
package velmevel.freeaim;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import velmevel.freeaim.mixin.client.CrosshairTargetMixinInterface;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1675;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_3966;

import org.joml.Matrix4f;
import org.joml.Vector3d;
import org.joml.Vector4d;

@Environment(EnvType.CLIENT)
public class CustomMouseData {


    /**
     * Reset to 0 by the join hook in FreeAimCameraInitializer.
     */
    public static double cursorX = 0;
    public static double cursorY = 0;
    public static double cursorDeltaX;
    public static double cursorDeltaY;
    /**
     * These start at half of method_4489() and method_4506(), computed once when the class is
     * initialized. Before any movement, getCrosshairDirection therefore sees a zero offset and the
     * edge-turn checks see a centered cursor.
     */
    public static double actualCursorPosX = class_310.method_1551().method_22683().method_4489() / 2;
    public static double actualCursorPosY = class_310.method_1551().method_22683().method_4506() / 2;
    public static double glfwCursorX = 0;
    public static double glfwCursorY = 0;

    /**
     * Saved and loaded with the other settings under these same key names.
     */
    public static boolean useOSMouse = false;
    public static boolean useCustomCursorLocking = false;

    /**
     * The edge-turn hook multiplies this rate by elapsed seconds: 200 over a 0.016 s frame adds
     * 3.2 to the angle.
     */
    public static float baseCameraSpeed = 200;

    /**
     * These mark the edge bands. A value of 90 puts the turning thresholds at 90% and 10% of each
     * screen dimension.
     */
    public static float verticalPercentage = 90;
    public static float horizontalPercentage = 90;

    /**
     * Read by load and fully rewritten by save.
     */
    public static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("freeaim.json");

    /**
     * createSerialObject builds a JsonObject by hand, so its keys are written exactly as given and
     * the naming policy does not rename them.
     */
    public static final Gson GSON = new GsonBuilder()
            .serializeNulls()
            .setPrettyPrinting()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeHierarchyAdapter(Class.class, new TypeAdapters.ClassTypeAdapter())
            .registerTypeHierarchyAdapter(class_2960.class, new class_2960.class_2961())
            .create();

    /**
     * The keys here must match the ones load reads back.
     */
    private static JsonObject createSerialObject() {
        JsonObject obj = new JsonObject();
        obj.addProperty("useOSMouse", useOSMouse);
        obj.addProperty("useCustomCursorLocking", useCustomCursorLocking);
        obj.addProperty("baseCameraSpeed", baseCameraSpeed);
        obj.addProperty("verticalPercentage", verticalPercentage);
        obj.addProperty("horizontalPercentage", horizontalPercentage);
        return obj;
    }

    /**
     * The two booleans are required. The three floats fall back to 200, 90 and 90 when their keys
     * are absent.
     */
    public static void load() {
        System.out.println("Loading Controlify config...");
        JsonObject settings;

        // With no file yet, save writes the in-memory values and nothing is read.
        if (!Files.exists(CONFIG_PATH)) {
            System.out.println("First launch detected. Creating initial config file!");
            save();
            return;
        }

        try {
            settings = GSON.fromJson(Files.readString(CONFIG_PATH), JsonObject.class);

            useOSMouse = settings.get("useOSMouse").getAsBoolean();
            useCustomCursorLocking = settings.get("useCustomCursorLocking").getAsBoolean();
            baseCameraSpeed = settings.get("baseCameraSpeed") == null ? 200f : settings.get("baseCameraSpeed").getAsFloat();
            verticalPercentage = settings.get("verticalPercentage") == null ? 90f : settings.get("verticalPercentage").getAsFloat();
            horizontalPercentage = settings.get("horizontalPercentage") == null ? 90f : settings.get("horizontalPercentage").getAsFloat();

        } catch (Exception e) {
            // Unreadable JSON, or a missing boolean key (get returns null), ends here with the
            // cause attached. Fields assigned before the failure keep their new values.
            throw new IllegalStateException("Failed to load Controlify config!", e);
        }

    }

    public static void save() {
        System.out.println("Saving Controlify config...");

        // Building the object and writing it are kept apart. A failure while building only logs
        // and leaves any existing file untouched. A write failure becomes an
        // IllegalStateException, and the delete is needed because CREATE_NEW throws if the file
        // still exists.
        JsonObject serialObject;

        try {
            serialObject = createSerialObject();
        } catch (Exception e) {
            System.out.println("Failed to serialize Controlify config. Controlify will not be saved!");
            return;
        }

        // Save to the file
        try {
            // Clear the file if it exists
            Files.deleteIfExists(CONFIG_PATH);
            // Save the file
            Files.writeString(CONFIG_PATH, GSON.toJson(serialObject),
                    StandardOpenOption.CREATE_NEW, StandardOpenOption.TRUNCATE_EXISTING);
        } catch (IOException e) {
            throw new IllegalStateException("Failed to save Controlify config to file!", e);
        }

    }

    /**
     * This casts a block ray out to the larger of the two ranges. The entity search then goes only
     * as far as that hit and the entity range, so an entity behind a block or out of entity reach is
     * ignored.
     */
    private static class_239 findTargetWithDirection(
            class_1297 camera,
            class_243 direction,
            double blockInteractionRange,
            double entityInteractionRange,
            float tickDelta,
            class_3959.class_242 fluidHandling
    ) {
        // With a block range of 4.5 and an entity range of 3, the block ray reaches 4.5, which is
        // 20.25 squared.
        double interactionRange = Math.max(blockInteractionRange, entityInteractionRange);
        double squaredInteractionRange = class_3532.method_33723(interactionRange);
        class_243 position = camera.method_5836(tickDelta);
        class_243 interactionTarget = position.method_1031(direction.field_1352 * interactionRange, direction.field_1351 * interactionRange, direction.field_1350 * interactionRange);
        class_239 hitResult = camera.method_37908()
                .method_17742(new class_3959(position, interactionTarget, class_3959.class_3960.field_17559, fluidHandling, camera));
        double squaredHitResultDistance = hitResult.method_17784().method_1025(position);
        double targetDistance = interactionRange;
        // If the block ray hits something 2 away, the squared limit becomes 4 and targetDistance
        // becomes 2.
        if (hitResult.method_17783() != class_239.class_240.field_1333) {
            squaredInteractionRange = squaredHitResultDistance;
            targetDistance = Math.sqrt(squaredInteractionRange);
        }

        class_243 endPosition = position.method_1031(direction.field_1352 * targetDistance, direction.field_1351 * targetDistance, direction.field_1350 * targetDistance);
        // The search box is the camera's bounding box stretched along the ray to targetDistance
        // and grown by 1 on every axis, so entities near the ray's path become candidates.
        class_238 box = camera.method_5829()
                .method_18804(direction.method_1021(targetDistance))
                .method_1009(1.0, 1.0, 1.0);
        // Only entities passing both the method_7325 and the method_5863 checks count. The squared
        // reach is the smaller of the block-limited value and the entity range squared, 4 against
        // 9 in the example.
        class_3966 entityHitResult = class_1675.method_18075(
                camera, position, endPosition, box, entity -> !entity.method_7325() && entity.method_5863(), Math.min(squaredInteractionRange, class_3532.method_33723(entityInteractionRange))
        );
        // An entity wins only when it is strictly closer than the block ray's result; at equal
        // distance the block result is returned.
        if (entityHitResult != null && entityHitResult.method_17784().method_1025(position) < squaredHitResultDistance) {
            return entityHitResult;
        } else {
            return hitResult;
        }
    }

    /**
     * Computes the world-space direction that passes through the cursor position on screen.
     */
    private static class_243 getCrosshairDirection(float fov, double cameraPitchRadians, double cameraYawRadians) {
        // These are offsets from the center. With method_4489() at 1920, a cursor at 1440 gives x
        // = 480 and an NDC x of 0.5.
        double x = CustomMouseData.actualCursorPosX - (class_310.method_1551().method_22683().method_4489() / 2);
        double y = CustomMouseData.actualCursorPosY - (class_310.method_1551().method_22683().method_4506() / 2);
        // Y is negated because the cursor offset grows downward while NDC y grows upward. z = -1
        // and w = 1 place the point on the near plane.
        Vector4d ndc = new Vector4d(
                x / (class_310.method_1551().method_22683().method_4489() / 2),
                (y * -1) / (class_310.method_1551().method_22683().method_4506() / 2),
                -1.0,
                1.0
        );
        // Inverting the projection built for the current fov takes the NDC point back into view
        // space.
        Matrix4f inverseProjectionMatrix = class_310.method_1551().field_1773.method_22973(fov).invert();
        Vector4d pointerDirection = ndc.mul(inverseProjectionMatrix);
        // x is negated and z is fixed at 1 before normalizing, so a zero offset gives (0, 0, 1).
        Vector3d direction = new Vector3d(-pointerDirection.x, pointerDirection.y, 1.0).normalize();
        // Pitch is applied about X first, then the negated yaw about Y. Rotations keep length, so
        // the result stays unit length.
        Vector3d normalizedDirection = direction.rotateX(cameraPitchRadians).rotateY(-cameraYawRadians);
        return new class_243(normalizedDirection.x, normalizedDirection.y, normalizedDirection.z);
    }

    public static class_239 findCrosshairTarget(class_1297 camera, double blockInteractionRange, double entityInteractionRange, float tickDelta, class_3959.class_242 fluidHandling) {
        // The fov comes through the CrosshairTargetMixinInterface cast. The angles are converted
        // from degrees to radians for the JOML rotations.
        float fov = ((CrosshairTargetMixinInterface) class_310.method_1551().field_1773).getFov(class_310.method_1551().field_1773.method_19418(), tickDelta, true);
        double cameraPitch = Math.toRadians(camera.method_5695(tickDelta));
        double cameraYaw = Math.toRadians(camera.method_5705(tickDelta));
        class_243 direction = getCrosshairDirection(fov, cameraPitch, cameraYaw);
        return findTargetWithDirection(camera, direction, blockInteractionRange, entityInteractionRange, tickDelta, fluidHandling);
    }
}
