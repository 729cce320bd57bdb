// Stand-in for Google's translate model server and its client. The server is a folder (stubs/modelserver)
// holding one model per direction, base64 text named SOURCE_TARGET; where it is, is the
// model_server_dir entry of res/xml/rapid_response_client_defaults.xml. The client lists a model
// pair's files with their SHA-256 hashes.
package com.google.mlkit.common.model;

import android.content.Context;

import app.translate.model.ModelFileWriter;

import c.c.d.a.d.i;

import com.google.mlkit.common.MlKitException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class ModelInfoRetriever {
    public final ModelFileWriter.DefaultsProvider defaults;

    public ModelInfoRetriever(ModelFileWriter.DefaultsProvider defaults) {
        this.defaults = defaults;
    }

    /** The files of both directions of the model, each with its hash; fails with UNAVAILABLE. */
    public List<i> fetchModelInfos(Context context, RemoteModel remoteModel) throws MlKitException {
        String folder = defaults.getValue("model_server_dir");
        List<i> infos = new ArrayList<>();
        for (String name : new String[]{remoteModel.getUniqueModelNameForPersist(), remoteModel.reversed()}) {
            File file = new File(folder == null ? "" : folder, name);
            try {
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(file.toPath()));
                StringBuilder hash = new StringBuilder();
                for (byte b : digest) {
                    hash.append(String.format("%02x", b));
                }
                infos.add(new i(name, file.getPath(), hash.toString()));
            } catch (IOException | NoSuchAlgorithmException e) {
                throw new MlKitException("Model server has no " + name + " at " + folder,
                        MlKitException.UNAVAILABLE, e);
            }
        }
        return infos;
    }
}
