package com.melleZa.blackSMA.render.shaders;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

import java.nio.charset.StandardCharsets;

/**
 * Builds shader programs from the GLSL sources in the assets' shaders folder.
 */
public class ShaderLoader {
    /**
     * Reads "shaders/<vertexName>.vert" and "shaders/<fragmentName>.frag".
     */
    public static ShaderProgram load(String vertexName, String fragmentName) {
        // The vertex and fragment names are separate, so one vertex shader can pair with several
        // fragments. Compile errors show through the program's isCompiled and getLog, not here.
        return new ShaderProgram(read("shaders/" + vertexName + ".vert"), read("shaders/" + fragmentName + ".frag"));
    }

    private static String read(String path) {
        return new String(Gdx.files.internal(path).readBytes(), StandardCharsets.UTF_8);
    }
}
