"""Stand-in for the more-apps server, which can't be had here.

GET /apps?company_id=ID answers {"data": [...]} with the apps of that company in apps.json beside
this file. Run: python3 stubs/moreapps-server/server.py [port], default 8765 (Constant.MORE_APPS_URL).
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlparse

APPS = os.path.join(os.path.dirname(os.path.abspath(__file__)), "apps.json")


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        if url.path != "/apps":
            self.send_error(404)
            return
        company = parse_qs(url.query).get("company_id", [""])[0]
        with open(APPS) as f:
            apps = [app for app in json.load(f) if app["company_id"] == company]
        body = json.dumps({"data": apps}).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


HTTPServer(("localhost", int(sys.argv[1]) if len(sys.argv) > 1 else 8765), Handler).serve_forever()
