#!/usr/bin/env python3
"""Stand-in for the app's backend, not the real server: answers every path the app calls,
computed from the request and data.json beside it. Run: python3 stubs/backend.py PORT"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
DATA = json.load(open(os.path.join(HERE, 'data.json')))


class Backend(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        path = url.path.strip('/')
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        user = DATA['users'].get(query.get('token'))
        if path.startswith('banner/'):
            return self.send(open(os.path.join(HERE, 'banner.png'), 'rb').read(), 'image/png')
        if path.startswith('raw/'):
            body = {'key': DATA['flags'].get(path[4:])}
        elif path in ('app_details.php', 'dashboard.php'):
            if 'token' in query and not user:
                body = {'code': '505', 'status': 'failure', 'message': 'Session expired'}
            else:
                images = {'banner_img_%d' % i: 'http://%s/%s' % (self.headers['Host'], image)
                          for i, image in enumerate(DATA['app']['banner_image'], 1)}
                body = {'code': '200', 'status': 'success', 'data': dict(DATA['app'], banner_image=images)}
        elif path == 'profile_status.php':
            body = {'status': 'success' if user and user['profile'] else 'pending'}
        elif path in ('markets.php', 'games.php'):
            body = {'data': DATA[path[:-4]]}
        elif path == 'user_profile.php':
            body = {'data': user and {'name': user['name']}}
        elif path == 'won_history.php':
            body = {'data': [entry for entry in user['history'] if query['from'] <= entry['date'] <= query['to']
                             and query['category'] in ('All', entry['category'])
                             and int(query['position']) in (0, entry['position'])] if user else []}
        elif path == 'notice.php':
            body = {'notice': DATA['notice']}
        elif path == 'get_notifications.php':
            body = DATA['notifications']
        else:
            return self.send(b'{}', code=404)
        self.send(json.dumps(body).encode())

    def send(self, data, kind='application/json', code=200):
        self.send_response(code)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)


server = ThreadingHTTPServer(('127.0.0.1', int(sys.argv[1])), Backend)
print(server.server_port, flush=True)
server.serve_forever()
