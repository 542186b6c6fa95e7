// Stand-in for libGDX's shader program: keeps its GLSL sources.
package com.badlogic.gdx.graphics.glutils;

public class ShaderProgram {
    public final String vertexSource;
    public final String fragmentSource;

    public ShaderProgram(String vertexSource, String fragmentSource) {
        // Not compiled, unlike libGDX.
        this.vertexSource = vertexSource;
        this.fragmentSource = fragmentSource;
    }

    public void dispose() {
    }

    /** The fragment source's first line, a comment naming the effect. */
    @Override
    public String toString() {
        return fragmentSource.substring(3, fragmentSource.indexOf('\n'));
    }
}
