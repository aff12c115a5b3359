// Stand-in for Minecraft's VertexConsumerProvider; its immediate provider records each vertex it receives.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public interface class_4597 {
	class_4588 getBuffer(class_1921 layer);

	class class_4598 implements class_4597, class_4588 {
		/** Each vertex as x, y, z after the matrix, u, v, colour. */
		public final List<float[]> vertices = new ArrayList<>();

		@Override
		public class_4588 getBuffer(class_1921 layer) {
			return this;
		}

		@Override
		public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
			Vector3f position = matrix.transformPosition(x, y, z, new Vector3f());
			vertices.add(new float[] {position.x, position.y, position.z, 0, 0, 0});
			return this;
		}

		@Override
		public class_4588 method_22913(float u, float v) {
			vertices.getLast()[3] = u;
			vertices.getLast()[4] = v;
			return this;
		}

		@Override
		public class_4588 method_39415(int color) {
			vertices.getLast()[5] = color;
			return this;
		}
	}
}
