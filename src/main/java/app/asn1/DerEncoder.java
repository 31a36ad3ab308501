package app.asn1;

import java.io.ByteArrayOutputStream;

import app.listeners.CodecHandler;

/**
 * The DER and DL forms of CodecHandler's ASN.1 output stream, which CodecHandler.createEncoder
 * hands out; no job writes ASN.1, so it adds nothing of its own.
 */
public class DerEncoder extends CodecHandler {
    public DerEncoder(ByteArrayOutputStream out, int kind) {
        super(kind, out);
    }
}
