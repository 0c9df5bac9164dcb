# Stands in for the app's dictionary update server: serves latestfood.txt (the version number) and dstew.zip
# (dstew.db built from dictionary.sql, plus version.txt) on 127.0.0.1. Runs until killed.
import argparse, io, os, sqlite3, tempfile, zipfile
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

p = argparse.ArgumentParser()
p.add_argument("--port", type=int, default=8765)
p.add_argument("--version", type=int, default=1)
p.add_argument("--empty", action="store_true", help="serve a 0-byte dstew.zip")
a = p.parse_args()

zipped = b""
if not a.empty:
    with tempfile.TemporaryDirectory() as d:
        db = os.path.join(d, "dstew.db")
        con = sqlite3.connect(db)
        with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "dictionary.sql"), encoding="utf-8") as f:
            con.executescript(f.read())
        con.close()
        buf = io.BytesIO()
        with zipfile.ZipFile(buf, "w", zipfile.ZIP_DEFLATED) as z:
            z.write(db, "dstew.db")
            z.writestr("version.txt", str(a.version))
        zipped = buf.getvalue()
files = {"/latestfood.txt": str(a.version).encode(), "/dstew.zip": zipped}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        body = files.get(self.path)
        if body is None:
            self.send_error(404)
            return
        self.send_response(200)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, *args):
        pass


server = ThreadingHTTPServer(("127.0.0.1", a.port), Handler)
print("update server ready on http://127.0.0.1:%d/ version %d%s" % (a.port, a.version, " (empty zip)" if a.empty else ""), flush=True)
server.serve_forever()
