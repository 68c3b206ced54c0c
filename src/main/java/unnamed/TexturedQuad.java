/*
 * Holds bms vertices and draws the first four as one quad with a single normal taken from vertices
 * 0 to 2. The texture constructor replaces each vertex through bms.a with corner UVs divided by
 * the texture size. reverse flips the array order. draw sends each vertex's scaled position, UV
 * and the shared normal to the bpy, then calls bqs.a().b().
 */
package unnamed;

public class TexturedQuad
{
    public bms[] vertices;
    public int vertexCount;
    private boolean flipNormals;

    public TexturedQuad(bms[] vertices)
    {
        this.vertices = vertices;
        this.vertexCount = vertices.length;
    }

    public TexturedQuad(bms[] vertices, int texcoordU1, int texcoordV1, int texcoordU2, int texcoordV2, float textureWidth, float textureHeight)
    {
        this(vertices);
        float uOffset = 0.0F / textureWidth;
        float vOffset = 0.0F / textureHeight;
        // Vertex 0 gets (u2, v1), 1 gets (u1, v1), 2 gets (u1, v2) and 3 gets (u2, v2). With u1 0,
        // u2 8 and width 64, vertex 0's u is 0.125. Fewer than four vertices throws.
        vertices[0] = vertices[0].a(texcoordU2 / textureWidth - uOffset, texcoordV1 / textureHeight + vOffset);
        vertices[1] = vertices[1].a(texcoordU1 / textureWidth + uOffset, texcoordV1 / textureHeight + vOffset);
        vertices[2] = vertices[2].a(texcoordU1 / textureWidth + uOffset, texcoordV2 / textureHeight - vOffset);
        vertices[3] = vertices[3].a(texcoordU2 / textureWidth - uOffset, texcoordV2 / textureHeight - vOffset);
    }

    public void reverse()
    {
        bms[] reversedVertices = new bms[this.vertices.length];

        for (int i = 0; i < this.vertices.length; ++i)
        {
            // Index i takes the element at length-1-i, so a four-vertex quad becomes 3, 2, 1, 0.
            reversedVertices[i] = this.vertices[this.vertices.length - i - 1];
        }

        this.vertices = reversedVertices;
    }

    public void draw(bpy renderer, float scale)
    {
        bdw edgeA = this.vertices[1].a.a(this.vertices[0].a);
        bdw edgeB = this.vertices[1].a.a(this.vertices[2].a);
        // Both edges are measured from vertex 1 toward vertices 0 and 2. Because reverse changes
        // which vertices sit there, the normal follows the array order.
        bdw normal = edgeB.c(edgeA).a();
        float normalX = (float) normal.b;
        float normalY = (float) normal.c;
        float normalZ = (float) normal.d;

        if (this.flipNormals)
        {
            normalX = -normalX;
            normalY = -normalY;
            normalZ = -normalZ;
        }

        // The loop always sends exactly four vertices, so entries past the fourth are never drawn.
        renderer.a(7, bzh.c);

        for (int i = 0; i < 4; ++i)
        {
            bms positionTextureVertex = this.vertices[i];
            renderer.b(positionTextureVertex.a.b * scale, positionTextureVertex.a.c * scale, positionTextureVertex.a.d * scale).a(positionTextureVertex.b, positionTextureVertex.c).c(normalX, normalY, normalZ).d();
        }

        bqs.a().b();
    }
}
