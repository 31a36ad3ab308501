// Stand-in for the app's servers, which can't be had here: one small HTTP program on loopback. It
// serves the conversion API that api.ConfigWriter calls (device registration and token, upload,
// queue, download), converting for real: Office files to PDF (their text, read with Apache POI and
// written with OpenPDF), a PDF's text to DOCX, an image to DOCX or XLSX. It answers the AI writing
// screen's chat completions (no model is served: the reply is computed from the prompt) and keeps
// the bug reports posted to it. start() sets the system properties that point the clients' base
// URLs here; the code's URLs stay.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.extractor.ExtractorFactory;
import org.apache.poi.ss.usermodel.ClientAnchor;
import org.apache.poi.xssf.usermodel.XSSFClientAnchor;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

public final class StandInServer {
    public static final String CONVERT_PROPERTY = "convert.server.url";
    public static final String AI_PROPERTY = "ai.server.url";
    public static final String REPORT_PROPERTY = "report.server.url";
    /** The bug reports received, each as its form fields (a file part as its file name and size). */
    public static final java.util.List<Map<String, String>> REPORTS = new java.util.concurrent.CopyOnWriteArrayList<>();
    private static HttpServer server;
    private static String baseUrl;

    private static final Gson GSON = new Gson();
    private static final Set<String> TOKENS = ConcurrentHashMap.newKeySet();
    private static final Map<Integer, Job> JOBS = new ConcurrentHashMap<>();
    private static final AtomicInteger IDS = new AtomicInteger();
    private static final ExecutorService WORK = Executors.newSingleThreadExecutor();

    private StandInServer() {
    }

    /** A conversion: 1 while it runs, 2 done with its result, 3 failed with its error. */
    private static final class Job {
        volatile int status = 1;
        volatile byte[] result;
        volatile String error;
    }

    private interface Converter {
        byte[] convert(String fileName, byte[] input) throws Exception;
    }

    /** Starts the server once, on a free loopback port, and points the app's clients at it. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", StandInServer::handle);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        System.setProperty(CONVERT_PROPERTY, baseUrl);
        System.setProperty(AI_PROPERTY, baseUrl);
        System.setProperty(REPORT_PROPERTY, baseUrl);
        return baseUrl;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.equals("/api/device")) {
                registerDevice(exchange);
            } else if (path.equals("/v1/chat/completions")) {
                chat(exchange);
            } else if (path.equals("/report_bug")) {
                report(exchange);
            } else if (path.startsWith("/api/download/")) {
                Job job = JOBS.get(Integer.parseInt(path.substring("/api/download/".length())));
                byte[] result = job == null ? null : job.result;
                send(exchange, result == null ? 404 : 200, result == null ? new byte[0] : result);
            } else if (!TOKENS.contains(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")))) {
                sendJson(exchange, 401, error("Unauthorized"));
            } else if (path.startsWith("/api/queue/")) {
                queue(exchange, Integer.parseInt(path.substring("/api/queue/".length())));
            } else if (path.equals("/api/convert/file-to-pdf")) {
                upload(exchange, "file", StandInServer::officeToPdf);
            } else if (path.equals("/api/convert/file-to-docx")) {
                upload(exchange, "file", StandInServer::pdfToDocx);
            } else if (path.equals("/api/convert/image-to-docx")) {
                upload(exchange, "image", StandInServer::imageToDocx);
            } else if (path.equals("/api/convert/image-to-xlsx")) {
                upload(exchange, "image", StandInServer::imageToXlsx);
            } else {
                sendJson(exchange, 404, error("Not found"));
            }
        } catch (RuntimeException e) {
            sendJson(exchange, 400, error(String.valueOf(e.getMessage())));
        }
    }

    private static void registerDevice(HttpExchange exchange) throws IOException {
        JsonObject device = GSON.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        String token = "Bearer " + UUID.randomUUID();
        TOKENS.add(token);
        device.addProperty("id", TOKENS.size());
        device.addProperty("status", 1);
        device.addProperty("active", 1);
        JsonObject data = new JsonObject();
        data.add("device", device);
        data.addProperty("access_token", token);
        sendJson(exchange, 200, wrap(data));
    }

    /** A reply computed from the last user message: the prompt taken up as a short draft. */
    private static void chat(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestHeaders().getFirst("Authorization");
        // Any key with text after "Bearer " is accepted, and it is never matched against an
        // account, unlike a real chat-completions service, which answers 401 to a key it doesn't
        // know.
        if (key == null || !key.startsWith("Bearer ") || key.length() <= "Bearer ".length()) {
            sendJson(exchange, 401, error("Missing API key"));
            return;
        }
        JsonObject request = GSON.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        com.google.gson.JsonArray messages = request.getAsJsonArray("messages");
        String prompt = messages.get(messages.size() - 1).getAsJsonObject().get("content").getAsString().trim();
        String topic = prompt.isEmpty() ? prompt : Character.toUpperCase(prompt.charAt(0)) + prompt.substring(1);
        JsonObject message = new JsonObject();
        message.addProperty("role", "assistant");
        message.addProperty("content", "Draft: " + topic + (topic.endsWith(".") ? "" : ".") + " ("
                + prompt.split("\\s+").length + " words asked for, " + request.get("max_tokens").getAsInt() + " tokens allowed)");
        JsonObject choice = new JsonObject();
        choice.addProperty("index", 0);
        choice.add("message", message);
        com.google.gson.JsonArray choices = new com.google.gson.JsonArray();
        choices.add(choice);
        // The reply has no usage block, and its one choice has no finish_reason, unlike a real
        // chat-completions response, which carries both.
        JsonObject response = new JsonObject();
        response.addProperty("id", "chat-" + UUID.randomUUID());
        response.addProperty("object", "chat.completion");
        response.addProperty("created", System.currentTimeMillis() / 1000);
        response.add("model", request.get("model"));
        response.add("choices", choices);
        sendJson(exchange, 200, response);
    }

    /** Keeps the multipart report's fields and answers flag true. */
    private static void report(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> fields = new java.util.LinkedHashMap<>();
        for (Part part : Part.parse(exchange.getRequestBody().readAllBytes(), type.substring(type.indexOf("boundary=") + 9))) {
            fields.put(part.name, part.fileName.isEmpty() ? new String(part.content, StandardCharsets.UTF_8)
                    : part.fileName + " (" + part.content.length + " bytes)");
        }
        REPORTS.add(fields);
        JsonObject response = new JsonObject();
        response.addProperty("message", "Report received");
        response.addProperty("code", 200);
        response.addProperty("flag", true);
        sendJson(exchange, 200, response);
    }

    /** Takes the multipart part named field and converts it in the background. */
    private static void upload(HttpExchange exchange, String field, Converter converter) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Part part = Part.find(exchange.getRequestBody().readAllBytes(), type.substring(type.indexOf("boundary=") + 9), field);
        if (part == null) {
            sendJson(exchange, 400, error("No " + field + " part"));
            return;
        }
        int id = IDS.incrementAndGet();
        Job job = new Job();
        JOBS.put(id, job);
        WORK.execute(() -> {
            try {
                job.result = converter.convert(part.fileName, part.content);
                job.status = 2;
            } catch (Exception e) {
                job.error = String.valueOf(e.getMessage());
                job.status = 3;
            }
        });
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.addProperty("status", job.status);
        sendJson(exchange, 200, wrap(data));
    }

    private static void queue(HttpExchange exchange, int id) throws IOException {
        Job job = JOBS.get(id);
        if (job == null) {
            sendJson(exchange, 404, error("No such conversion"));
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.addProperty("status", job.status);
        data.addProperty("error", job.error);
        if (job.status == 2) {
            JsonObject value = new JsonObject();
            value.addProperty("url", baseUrl + "api/download/" + id);
            data.add("value", value);
        }
        sendJson(exchange, 200, wrap(data));
    }

    /** Word, Excel and PowerPoint files (old and new formats): their text, line by line, as a PDF. */
    static byte[] officeToPdf(String fileName, byte[] input) throws Exception {
        String text;
        try (var extractor = ExtractorFactory.createExtractor(new ByteArrayInputStream(input))) {
            text = extractor.getText();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document pdf = new Document();
        PdfWriter.getInstance(pdf, out);
        pdf.open();
        for (String line : text.split("\\r?\\n")) {
            pdf.add(new Paragraph(line.isEmpty() ? " " : line));
        }
        pdf.close();
        return out.toByteArray();
    }

    static byte[] pdfToDocx(String fileName, byte[] input) throws Exception {
        try (PDDocument pdf = PDDocument.load(input); XWPFDocument docx = new XWPFDocument()) {
            for (String line : new PDFTextStripper().getText(pdf).split("\\r?\\n")) {
                docx.createParagraph().createRun().setText(line);
            }
            return write(docx);
        }
    }

    static byte[] imageToDocx(String fileName, byte[] input) throws Exception {
        java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new ByteArrayInputStream(input));
        try (XWPFDocument docx = new XWPFDocument()) {
            docx.createParagraph().createRun().addPicture(new ByteArrayInputStream(input), pictureType(fileName), fileName,
                    org.apache.poi.util.Units.pixelToEMU(image.getWidth()), org.apache.poi.util.Units.pixelToEMU(image.getHeight()));
            return write(docx);
        }
    }

    static byte[] imageToXlsx(String fileName, byte[] input) throws Exception {
        try (XSSFWorkbook xlsx = new XSSFWorkbook()) {
            int picture = xlsx.addPicture(input, pictureType(fileName) == XWPFDocument.PICTURE_TYPE_PNG
                    ? XSSFWorkbook.PICTURE_TYPE_PNG : XSSFWorkbook.PICTURE_TYPE_JPEG);
            ClientAnchor anchor = new XSSFClientAnchor();
            anchor.setCol1(0);
            anchor.setRow1(0);
            xlsx.createSheet().createDrawingPatriarch().createPicture(anchor, picture).resize();
            return write(xlsx);
        }
    }

    private static int pictureType(String fileName) {
        return fileName.toLowerCase().endsWith(".png") ? XWPFDocument.PICTURE_TYPE_PNG : XWPFDocument.PICTURE_TYPE_JPEG;
    }

    private static byte[] write(org.apache.poi.ooxml.POIXMLDocument document) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        document.write(out);
        return out.toByteArray();
    }

    private static JsonObject wrap(JsonObject data) {
        JsonObject root = new JsonObject();
        root.add("data", data);
        return root;
    }

    private static JsonObject error(String message) {
        JsonObject root = new JsonObject();
        root.addProperty("message", message);
        root.addProperty("flag", false);
        return root;
    }

    private static void sendJson(HttpExchange exchange, int code, JsonObject body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        send(exchange, code, GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    /** One part of a multipart/form-data body: its field name, file name and bytes. */
    static final class Part {
        final String name;
        final String fileName;
        final byte[] content;

        private Part(String name, String fileName, byte[] content) {
            this.name = name;
            this.fileName = fileName;
            this.content = content;
        }

        /** The part named field, or null. */
        static Part find(byte[] body, String boundary, String field) {
            for (Part part : parse(body, boundary)) {
                if (part.name.equals(field)) {
                    return part;
                }
            }
            return null;
        }

        static java.util.List<Part> parse(byte[] body, String boundary) {
            java.util.List<Part> parts = new java.util.ArrayList<>();
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, delimiter, 0);
            while (start >= 0) {
                int headersStart = start + delimiter.length + 2;
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
                int next = indexOf(body, delimiter, headersStart);
                if (headersEnd < 0 || next < 0) {
                    break;
                }
                String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
                parts.add(new Part(attribute(headers, "name"), attribute(headers, "filename"), content));
                start = next;
            }
            return parts;
        }

        private static String attribute(String headers, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : "";
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = from; i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }
}
