#!/usr/bin/python3
"""Stand-in for the three outside servers of the shop, used to run the app (andro.sidretail) here:

1. the shop's P2P relay (TCP, port 2000): login "nick=<op>#PASS=<pw>", then one command per line;
2. the store server behind the relay: runs every "sql_select_out#<op>#d#<store>#k#<key>#...#f#<payload>"
   on the database for real (SQL or one of the store's own verbs) and answers with the line the app
   waits for; query results are written as <key>.svid (a zip holding <key>.json);
3. the shop's local web service (HTTP, port 80): the *.php endpoints of local mode, and the .svid
   files under /p2pserver/<op>/.

All three use one MariaDB database (schema.sql, seed.sql). stubs/start starts it, stubs/stop ends it.
Settings (environment): SIDRETAIL_HOST (address to listen on), SIDRETAIL_P2P_PORT, SIDRETAIL_HTTP_PORT, SIDRETAIL_FILES (where the .svid files
go), SIDRETAIL_DB_SOCKET, SIDRETAIL_DB_NAME, SIDRETAIL_DB_USER, SIDRETAIL_DB_PASSWORD.
"""
import datetime
import decimal
import io
import json
import os
import re
import socketserver
import sys
import threading
import zipfile
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

import pymysql

HOST = os.environ.get('SIDRETAIL_HOST', '127.0.0.1')
P2P_PORT = int(os.environ.get('SIDRETAIL_P2P_PORT', '2000'))
HTTP_PORT = int(os.environ.get('SIDRETAIL_HTTP_PORT', '80'))
FILES = os.environ.get('SIDRETAIL_FILES', '/tmp/sidretail-stub/p2pserver')
DB = dict(unix_socket=os.environ.get('SIDRETAIL_DB_SOCKET', '/run/mysqld/mysqld.sock'),
          database=os.environ.get('SIDRETAIL_DB_NAME', 'sidretail'),
          user=os.environ.get('SIDRETAIL_DB_USER', 'sidretail'),
          password=os.environ.get('SIDRETAIL_DB_PASSWORD', 'sidretail'))

LOGIN_FAILED = 'Otorisasi server P2P gagal atau belum register'
AUTH_FAILED = 'Otorisasi gagal: operator atau password salah'
SAFE_NAME = re.compile(r'^[A-Za-z0-9_.@-]+$')


def log(*words):
    print(datetime.datetime.now().strftime('%H:%M:%S'), *words, flush=True)


def connect():
    # sql_mode as the old MySQL of the shop: the app's own SQL puts '' and text into numeric columns
    return pymysql.connect(charset='utf8mb4', autocommit=True,
                           init_command="SET SESSION sql_mode='NO_ENGINE_SUBSTITUTION'", **DB)


class Refused(Exception):
    """A request the store refuses; the text goes back to the app."""


# ---------------------------------------------------------------- values, rows, files

def text(value):
    """Column value as the PHP side gives it: a string, or None for NULL."""
    if value is None:
        return None
    if isinstance(value, datetime.datetime):
        return value.strftime('%Y-%m-%d %H:%M:%S')
    if isinstance(value, datetime.date):
        return value.isoformat()
    if isinstance(value, bytes):
        return value.decode('utf-8', 'replace')
    return str(value)


def fetch(cur, sql, args=None):
    """Runs a query; returns its rows as objects (column name -> text) and the first value."""
    cur.execute(sql, args)
    if cur.description is None:
        return [], ''
    names = [d[0] for d in cur.description]
    raw = cur.fetchall()
    rows = [dict(zip(names, map(text, row))) for row in raw]
    first = text(raw[0][0]) if raw and raw[0] else ''
    return rows, first or ''


def one(cur, sql, args=None):
    cur.execute(sql, args)
    return cur.fetchone()


def number(value, name='angka'):
    """A number sent by the app (e.g. "2", "2.0", "68000.00"); empty is 0."""
    value = (value or '').strip()
    try:
        return decimal.Decimal(value) if value else decimal.Decimal(0)
    except decimal.InvalidOperation:
        raise Refused('%s tidak valid: %s' % (name, value))


def amount(value, name='jumlah'):
    """Rupiah typed by the user; like inc.angka the separators ',' and '.' are dropped."""
    return number((value or '').replace('.', '').replace(',', ''), name)


MONTHS = {'jan': 1, 'feb': 2, 'mar': 3, 'apr': 4, 'mei': 5, 'may': 5, 'jun': 6, 'jul': 7, 'agu': 8,
          'agt': 8, 'aug': 8, 'sep': 9, 'okt': 10, 'oct': 10, 'nov': 11, 'des': 12, 'dec': 12}


def parse_date(value):
    """yyyy-MM-dd (the prefilled fields) or d-MMM-yyyy (the date pickers, Indonesian or English)."""
    value = (value or '').strip()
    try:
        m = re.fullmatch(r'(\d{4})-(\d{1,2})-(\d{1,2})', value)
        if m:
            return datetime.date(int(m[1]), int(m[2]), int(m[3]))
        m = re.fullmatch(r'(\d{1,2})[- ]([A-Za-z]{3})[- ](\d{4})', value)
        if m and m[2].lower() in MONTHS:
            return datetime.date(int(m[3]), MONTHS[m[2].lower()], int(m[1]))
        m = re.fullmatch(r'(\d{1,2})[-/](\d{1,2})[-/](\d{4})', value)
        if m:
            return datetime.date(int(m[3]), int(m[2]), int(m[1]))
    except ValueError:
        pass
    raise Refused('format tanggal tidak dikenal: %s' % value)


def like(value):
    return '%' + (value or '').replace('\\', '\\\\').replace('%', '\\%').replace('_', '\\_') + '%'


def write_svid(op, key, rows):
    """<FILES>/<op>/<key>.svid: a zip holding <key>.json, the rows as a JSON array of objects."""
    if not SAFE_NAME.match(op) or not SAFE_NAME.match(key) or '..' in op + key:
        raise Refused('nama file tidak valid: %s/%s' % (op, key))
    folder = os.path.join(FILES, op)
    os.makedirs(folder, exist_ok=True)
    data = io.BytesIO()
    with zipfile.ZipFile(data, 'w', zipfile.ZIP_DEFLATED) as z:
        z.writestr(key + '.json', json.dumps(rows))
    path = os.path.join(folder, key + '.svid')
    with open(path + '.tmp', 'wb') as f:
        f.write(data.getvalue())
    os.replace(path + '.tmp', path)


class transaction:
    def __init__(self, conn):
        self.conn = conn

    def __enter__(self):
        self.conn.begin()
        return self.conn.cursor()

    def __exit__(self, kind, error, trace):
        if kind is None:
            self.conn.commit()
        else:
            self.conn.rollback()


def operator_ok(cur, op, password=None):
    """The operator exists (and, when a password is given, it is his)."""
    row = one(cur, 'select password from operator where kode=%s', (op or '',))
    return row is not None and (password is None or row[0] == password)


def store_name(cur):
    row = one(cur, 'select kode from toko order by kode limit 1')
    return row[0] if row else 'TOKO'


CODE_LOCK = threading.Lock()


def new_code(cur, prefix, table, op):
    """Next free code <prefix><yymmdd><nnnn> of a table, reserved in request until it is used."""
    base = prefix + datetime.date.today().strftime('%y%m%d')
    with CODE_LOCK:
        cur.execute('delete r from request r join %s t on t.kode=r.kode' % table)
        cur.execute('select kode from %s where kode like %%s union select kode from request where kode like %%s'
                    % table, (base + '%', base + '%'))
        used = [int(k[len(base):]) for (k,) in cur.fetchall() if k[len(base):].isdigit()]
        code = '%s%04d' % (base, max(used + [0]) + 1)
        cur.execute('insert into request (kode, jenis, operator, tanggal) values (%s, %s, %s, now())',
                    (code, table, op))
    return code


# ---------------------------------------------------------------- sales (penjualan) work, shared

HEADER_SQL = ("select kode, tanggal, cast(jt as decimal(10,2)) as pembayaran, jumlah,"
              " ifnull(nama_pelanggan,'') as nama_pelanggan, ifnull(pelanggan,'') as kode_pelanggan,"
              " ifnull(alamat_pelanggan,'') as alamat_pelanggan, lunas, piutang, po, operator"
              " from penjualan where kode=%s")


def sale_exists(cur, kode):
    return one(cur, 'select 1 from penjualan where kode=%s', (kode,)) is not None


def recompute_sale(cur, kode):
    """jumlah = sum of the lines; an unpaid credit sale owes the new total."""
    cur.execute("update penjualan set jumlah=(select ifnull(sum(subtotal),0) from itempenjualan where kode=%s),"
                " piutang=if(lunas='False' and jt<>-100, jumlah, piutang) where kode=%s", (kode, kode))


def take_stock(cur, kode):
    """Takes the lines not posted yet off the shop's stock (qty in their unit x isi)."""
    cur.execute("update barang b join (select kode_barang, sum(qty*isi) as q from itempenjualan"
                " where kode=%s and posting='0' group by kode_barang) v on b.kode=v.kode_barang"
                " set b.toko=b.toko-v.q", (kode,))
    cur.execute("update itempenjualan set posting='1' where kode=%s and posting='0'", (kode,))


def sale_lines(cur, kode, kode_barang, nourut):
    sql = 'select id, qty, isi, harga, posting from itempenjualan where kode=%s and kode_barang=%s'
    args = [kode, kode_barang]
    if nourut not in (None, ''):
        sql += ' and nourut=%s'
        args.append(nourut)
    cur.execute(sql, args)
    lines = cur.fetchall()
    if not lines:
        raise Refused('item %s no. %s tidak ada di faktur %s' % (kode_barang, nourut or '-', kode))
    return lines


def edit_sale_line(cur, kode, kode_barang, nourut, qty):
    qty = number(qty, 'qty')
    if qty <= 0:
        raise Refused('qty harus lebih dari 0')
    for line_id, old, isi, harga, posting in sale_lines(cur, kode, kode_barang, nourut):
        if posting == '1':  # stock already taken: give back the difference
            cur.execute('update barang set toko=toko+%s where kode=%s', ((old - qty) * isi, kode_barang))
        cur.execute('update itempenjualan set qty=%s, subtotal=%s*harga where id=%s', (qty, qty, line_id))
    recompute_sale(cur, kode)


def delete_sale_line(cur, kode, kode_barang, nourut):
    for line_id, qty, isi, harga, posting in sale_lines(cur, kode, kode_barang, nourut):
        if posting == '1':
            cur.execute('update barang set toko=toko+%s where kode=%s', (qty * isi, kode_barang))
        cur.execute('delete from itempenjualan where id=%s', (line_id,))
    recompute_sale(cur, kode)


def delete_sale(cur, kode):
    """Deletes an invoice: posted lines go back to stock, the shipping cost back to KASKIRIM."""
    row = one(cur, 'select biayakirim from penjualan where kode=%s', (kode,))
    if row is None:
        raise Refused('faktur %s tidak ada' % kode)
    cur.execute("update barang b join (select kode_barang, sum(qty*isi) as q from itempenjualan"
                " where kode=%s and posting='1' group by kode_barang) v on b.kode=v.kode_barang"
                " set b.toko=b.toko+v.q", (kode,))
    if row[0]:
        cur.execute("update kas set saldo=saldo+%s where kode='KASKIRIM'", (row[0],))
    cur.execute('delete from itempenjualan where kode=%s', (kode,))
    cur.execute('delete from penjualan where kode=%s', (kode,))


def pay_sale(cur, kode, pembayaran, pelanggan, nama, alamat, imei):
    """Payment term: 0 = cash, n = credit of n days, po = pre-order (stock stays)."""
    if not sale_exists(cur, kode):
        raise Refused('faktur %s tidak ada' % kode)
    po = (pembayaran or '').strip().lower() == 'po'
    if po:
        jt, lunas, visa = 0, 'True', 'UANG PAS'
    else:
        if not re.fullmatch(r'\d+', (pembayaran or '').strip()):
            raise Refused('pembayaran tidak dikenal: %s' % pembayaran)
        jt = int(pembayaran)
        lunas, visa = ('True', 'UANG PAS') if jt == 0 else ('False', 'KREDIT')
    cur.execute("update penjualan set spg=%s, sales=%s, jt=%s, keterangan='TRANSAKSI BY ANDROID(SUKSES)',"
                " lunas=%s, piutang=if(%s='True', 0, jumlah), visa=%s, pelanggan=%s, nama_pelanggan=%s,"
                " alamat_pelanggan=%s, po=%s where kode=%s",
                (imei, imei, jt, lunas, lunas, visa, pelanggan, nama, alamat, 'True' if po else 'False', kode))
    if po:
        cur.execute('update itempenjualan set qty_terima=0 where kode=%s', (kode,))
    else:
        take_stock(cur, kode)


# ---------------------------------------------------------------- the store server (behind the relay)

ENVELOPE = re.compile(r'sql_select_out#(?P<op>[^#]*)#d#(?P<dest>[^#]*)#k#(?P<key>[^#]*)#t#(?P<t>[^#]*)'
                      r'#l#(?P<l>[^#]*)#s#(?P<fmt>[^#]*)#f#(?P<payload>.*)', re.S)
INVOICE_IN_SQL = re.compile(r"kode\s*=\s*'((?:[^'\\]|''|\\.)*)'", re.I)


def split_sql(payload):
    """Statements separated by ';' outside quotes."""
    parts, current, quote, i = [], [], None, 0
    while i < len(payload):
        c = payload[i]
        current.append(c)
        if quote:
            if c == '\\' and i + 1 < len(payload):
                current.append(payload[i + 1])
                i += 1
            elif c == quote:
                quote = None
        elif c in '\'"`':
            quote = c
        elif c == ';':
            current.pop()
            parts.append(''.join(current))
            current = []
        i += 1
    parts.append(''.join(current))
    return [p.strip() for p in parts if p.strip()]


class Store:
    """One relay session of an operator: runs his commands on the database."""

    def __init__(self, conn, op, store):
        self.conn, self.op, self.store = conn, op, store

    def command(self, line):
        m = ENVELOPE.fullmatch(line.strip())
        if not m:
            return ['FORMAT_REQUEST_ERROR']
        if m['dest'] not in (self.store, 'all'):
            return ['User destination has offline']
        payload = m['payload'].strip()
        if not payload:
            return ['PERINTAH_SQL_INVALID']
        try:
            self.conn.ping(reconnect=True)
            with self.conn.cursor() as cur:
                for prefix, verb in VERBS:
                    if payload.upper().startswith(prefix):
                        return verb(self, cur, m['key'], payload[len(prefix):])
                return self.sql(cur, m['key'], payload)
        except Refused as e:
            return ['Error : %s' % e]
        except pymysql.MySQLError as e:
            return ['Error : %s' % ' '.join(str(a) for a in e.args)]

    def sql(self, cur, key, payload):
        statements = split_sql(payload)
        if not statements:
            return ['PERINTAH_SQL_INVALID']
        if len(statements) > 1:
            with transaction(self.conn) as tx:
                for statement in statements:
                    tx.execute(statement)
            self.after_write(cur, key, payload)
            return ['ALL_PROCCESS_OK']
        statement = statements[0]
        verb = statement.split(None, 1)[0].lower()
        if verb in ('select', 'show', 'with'):
            rows, first = fetch(cur, statement)
            if key:
                write_svid(self.op, key, rows)
            return self.result(first)
        cur.execute(statement)
        self.after_write(cur, key, payload)
        return ['DELETE_OK' if verb == 'delete' else 'INSERT_OK']

    @staticmethod
    def result(first):
        # SQL_RESULT for a caller waiting for the value (';' travels as '~^~'), then the file notice
        return ['SQL_RESULT#s#' + first.replace('\r', ' ').replace('\n', ' ').replace(';', '~^~'),
                'SQL_SUKSES_TERKIRIM']

    def after_write(self, cur, key, payload):
        # the header recompute (#k#headertransaksi) is followed by a download of headertransaksi.svid
        if key == 'headertransaksi':
            found = INVOICE_IN_SQL.findall(payload)
            if found:
                self.write_header(cur, key, found[-1].replace("''", "'"))

    def write_header(self, cur, key, kode):
        rows, first = fetch(cur, HEADER_SQL, (kode,))
        write_svid(self.op, key, rows)

    # -- the store's own verbs (payload after "#f#")

    def cek_nomor_faktur(self, cur, key, rest):
        kode = rest.strip()
        if not sale_exists(cur, kode):
            return ['SELECT_SQL_CUSTOM_OK#BELUM_ADA']
        if key:
            self.write_header(cur, key, kode)
        return ['SELECT_SQL_CUSTOM_OK#SUDAH_ADA']

    def stok_penjualan_min(self, cur, key, rest):
        kode = rest.strip()
        if not sale_exists(cur, kode):
            raise Refused('faktur %s tidak ada' % kode)
        with transaction(self.conn) as tx:
            take_stock(tx, kode)
        return ['INSERT_OK']

    @staticmethod
    def item_fields(rest):
        m = re.fullmatch(r'kd#(.*?)#no#(.*?)#kdbrg#(.*?)(?:#qty#(.*))?', rest.strip(), re.S)
        if not m:
            raise Refused('format item tidak dikenal: %s' % rest)
        return m.groups()

    def update_item(self, cur, key, rest):
        kode, nourut, kode_barang, qty = self.item_fields(rest)
        with transaction(self.conn) as tx:
            edit_sale_line(tx, kode, kode_barang, nourut, qty)
        return ['INSERT_OK']

    def delete_item(self, cur, key, rest):
        kode, nourut, kode_barang, qty = self.item_fields(rest)
        with transaction(self.conn) as tx:
            delete_sale_line(tx, kode, kode_barang, nourut)
        return ['DELETE_OK']

    def delete_penjualan(self, cur, key, rest):
        with transaction(self.conn) as tx:
            delete_sale(tx, rest.strip())
        return ['DELETE_OK']

    def laporan_kas(self, cur, key, rest):
        """Cash report rows (baris3 = in, baris4 = out) of one kas, or of all when none is given."""
        m = re.fullmatch(r'(.*?)#d#(.*?)#s#(.*)', rest.strip(), re.S)
        if not m:
            raise Refused('format laporan kas tidak dikenal: %s' % rest)
        dari, sampai, kas = parse_date(m[1]), parse_date(m[2]), m[3].strip()
        sql = ("select kode, tanggal, kas, keterangan, masuk, keluar, keterangan as baris1,"
               " concat(kas,' / ',kode) as baris2, masuk as baris3, keluar as baris4,"
               " date_format(tanggal,'%%d %%M %%Y') as baris5 from ("
               " select kode, tanggal, kode_kas as kas, concat('Penjualan ',ifnull(nama_pelanggan,'')) as keterangan,"
               "  jumlah as masuk, 0 as keluar from penjualan where lunas='True' and ifnull(kode_kas,'')<>''"
               " union all select kode, tanggal, kode_kas, keterangan, 0, jumlah from pengeluaran"
               " union all select kode, tanggal, debet, keterangan, rupiah, 0 from mutasikas"
               " union all select kode, tanggal, kredit, keterangan, 0, rupiah from mutasikas"
               " union all select kode, tanggal, 'KASKIRIM', concat('Biaya kirim ',ifnull(jasakirim,''),' ',"
               "  ifnull(status,'')), 0, biayakirim from penjualan where biayakirim<>0"
               ") v where tanggal between %s and %s")
        args = [dari, sampai]
        if kas.upper() not in ('', 'NULL', 'ALL', 'ALL KAS'):
            sql += ' and kas=%s'
            args.append(kas)
        rows, first = fetch(cur, sql + ' order by tanggal, kode', args)
        if key:
            write_svid(self.op, key, rows)
        return self.result(first)

    @staticmethod
    def fields(rest, count):
        """Fields after "<op>#k#<store>#" of INSERT .../RESI; the free text may hold '#'."""
        parts = rest.split('#')
        if parts and parts[-1] == '':
            parts.pop()
        if len(parts) < count + 3:
            raise Refused('format perintah tidak dikenal')
        return parts[3:]

    def kas_exists(self, cur, kas):
        if one(cur, 'select 1 from kas where kode=%s', (kas,)) is None:
            raise Refused('kas %s tidak ada' % kas)

    def insert_pengeluaran(self, cur, key, rest):
        f = self.fields(rest, 5)  # jenis_biaya, tanggal, keterangan..., kode_kas, jumlah
        jenis, tanggal, keterangan, kas, jumlah = f[0], parse_date(f[1]), '#'.join(f[2:-2]), f[-2], amount(f[-1])
        if one(cur, 'select 1 from biaya where kode=%s', (jenis,)) is None:
            raise Refused('jenis biaya %s tidak ada' % jenis)
        self.kas_exists(cur, kas)
        kode = new_code(cur, 'BY', 'pengeluaran', self.op)
        with transaction(self.conn) as tx:
            tx.execute('insert into pengeluaran (kode, kd_biaya, tanggal, keterangan, jumlah, kode_kas, operator)'
                       ' values (%s, %s, %s, %s, %s, %s, %s)', (kode, jenis, tanggal, keterangan, jumlah, kas, self.op))
            tx.execute('update kas set saldo=saldo-%s where kode=%s', (jumlah, kas))
            tx.execute('delete from request where kode=%s', (kode,))
        return ['SQL_INSERT_OK']

    def insert_mutasi(self, cur, key, rest):
        f = self.fields(rest, 5)  # tanggal, keterangan..., debet, kredit, jumlah
        tanggal, keterangan, debet, kredit, jumlah = parse_date(f[0]), '#'.join(f[1:-3]), f[-3], f[-2], amount(f[-1])
        self.kas_exists(cur, debet)
        self.kas_exists(cur, kredit)
        if debet == kredit:
            raise Refused('kas debet dan kredit sama')
        kode = new_code(cur, 'MK', 'mutasikas', self.op)
        with transaction(self.conn) as tx:
            tx.execute('insert into mutasikas (kode, tanggal, debet, kredit, keterangan, rupiah, operator)'
                       ' values (%s, %s, %s, %s, %s, %s, %s)', (kode, tanggal, debet, kredit, keterangan, jumlah, self.op))
            tx.execute('update kas set saldo=saldo-%s where kode=%s', (jumlah, kredit))
            tx.execute('update kas set saldo=saldo+%s where kode=%s', (jumlah, debet))
            tx.execute('delete from request where kode=%s', (kode,))
        return ['SQL_INSERT_OK']

    def resi(self, cur, key, rest):
        """Shipping of a sale: courier, receipt no., date and cost (paid from KASKIRIM)."""
        f = self.fields(rest, 5)  # via, no_resi, tanggal, kode penjualan, biaya
        via, resi, tanggal, kode, biaya = f[0], f[1], f[2], f[-2], amount(f[-1], 'biaya kirim')
        row = one(cur, 'select biayakirim from penjualan where kode=%s', (kode,))
        if row is None:
            raise Refused('faktur %s tidak ada' % kode)
        parse_date(tanggal)
        with transaction(self.conn) as tx:
            tx.execute('update penjualan set biayakirim=%s, jasakirim=%s, status=%s, status_pengiriman=%s'
                       ' where kode=%s', (biaya, via, resi, tanggal, kode))
            tx.execute("update kas set saldo=saldo+%s-%s where kode='KASKIRIM'", (row[0], biaya))
        return ['SQL_INSERT_OK']


def code_verb(prefix, table):
    """SELECT KODE..._BARU: a new code of the table, reserved for the caller."""
    def verb(store, cur, key, rest):
        return ['SELECT_SQL_CUSTOM_OK#' + new_code(cur, prefix, table, store.op)]
    return verb


VERBS = [
    ('SELECT CEK_NOMOR_FAKTUR#', Store.cek_nomor_faktur),
    ('SELECT KODE PENJUALAN BARU', code_verb('PJ', 'penjualan')),
    ('SELECT KODE_PENGELUARAN_BARU', code_verb('BY', 'pengeluaran')),
    ('SELECT KODE_MUTASI_KAS_BARU', code_verb('MK', 'mutasikas')),
    ('SELECT LAPORAN_KAS_TOKO#', Store.laporan_kas),
    ('UPDATE STOK_PENJUALAN MIN#', Store.stok_penjualan_min),
    ('UPDATE ITEM_PENJUALAN_BARANG#', Store.update_item),
    ('DELETE ITEM_PENJUALAN_BARANG#', Store.delete_item),
    ('DELETE PENJUALAN_BARANG#', Store.delete_penjualan),
    ('INSERT PENGELUARAN_BIAYA#', Store.insert_pengeluaran),
    ('INSERT MUTASI_KAS#', Store.insert_mutasi),
    ('RESI#', Store.resi),
]


# ---------------------------------------------------------------- the P2P relay

class Relay(socketserver.StreamRequestHandler):
    def send(self, line):
        self.wfile.write((line.replace('\r', ' ').replace('\n', ' ') + '\n').encode('utf-8'))
        self.wfile.flush()

    def handle(self):
        login = self.rfile.readline().decode('utf-8', 'replace').rstrip('\r\n')
        if not login:  # closed without a word (e.g. a port check)
            return
        m = re.fullmatch(r'nick=(.*?)#PASS=(.*)', login)
        conn = connect()
        try:
            with conn.cursor() as cur:
                if not m or not SAFE_NAME.match(m[1]) or not operator_ok(cur, m[1], m[2]):
                    log('relay: login refused:', login[:60])
                    self.send(LOGIN_FAILED)
                    return
                op, store = m[1], store_name(cur)
            log('relay: %s connected' % op)
            self.send('Welcome to server P2P SID')
            self.send('LIST_USER#%s#%s' % (op, store))
            self.send('%s Connected to system' % op)
            session = Store(conn, op, store)
            for raw in self.rfile:
                line = raw.decode('utf-8', 'replace').rstrip('\r\n')
                if line.strip():
                    replies = session.command(line)
                    log('relay: %s: %s -> %s' % (op, line[:300], ' | '.join(replies)[:200]))
                    for reply in replies:
                        self.send(reply)
        except OSError:
            pass
        finally:
            conn.close()


class RelayServer(socketserver.ThreadingTCPServer):
    allow_reuse_address = True
    daemon_threads = True
    request_queue_size = 64


class WebServer(ThreadingHTTPServer):
    daemon_threads = True
    request_queue_size = 64


# ---------------------------------------------------------------- the shop's local web service

class Web:
    """Parameters of one request (first value of each name) and a cursor."""

    def __init__(self, cur, params):
        self.cur, self.p = cur, params

    def __getitem__(self, name):
        return self.p.get(name, '')

    def auth(self):
        return operator_ok(self.cur, self['operator'], self['password'])


def rows(w, sql, args=None):
    return fetch(w.cur, sql, args)[0]


def in_transaction(fn):
    def wrapped(w):
        w.cur.connection.begin()
        try:
            result = fn(w)
        except BaseException:
            w.cur.connection.rollback()
            raise
        w.cur.connection.commit()
        return result
    wrapped.__name__ = fn.__name__
    return wrapped


def get_data(w):  # getData.php: items for DataBarangActivity; stok = toko or gudang (tampil_stok)
    if not w.auth():
        return AUTH_FAILED
    return rows(w, "select *, if(%s='gudang', gudang, toko) as stok from barang where aktif='True'"
                   " and nama like %s order by nama", (w['tampil_stok'], like(w['nama'])))


def edit_barang(w):  # edit_barang.php
    return rows(w, 'select * from barang where kode=%s', (w['kode'],))


def edit_pelanggan(w):  # edit_pelanggan.php
    return rows(w, 'select * from pelanggan where kode=%s', (w['kode'],))


def get_data_pelanggan(w):  # getDataPelanggan.php
    if not w.auth():
        return AUTH_FAILED
    return rows(w, 'select * from pelanggan where nama like %s order by nama', (like(w['nama']),))


def deleter(table, label):
    def hapus(w):  # hapus_pelanggan.php, hapus_barang.php
        if not w.auth():
            return AUTH_FAILED
        w.cur.execute('delete from %s where kode=%%s' % table, (w['kode'],))
        return 'HAPUS SELESAI' if w.cur.rowcount else 'HAPUS GAGAL: %s %s tidak ada' % (label, w['kode'])
    return hapus


def cekfaktur(w):  # cekfaktur.php: number of invoices with this code, "0" = unknown
    return str(one(w.cur, 'select count(*) from penjualan where kode=%s', (w['kode'],))[0])


@in_transaction
def hapustransaksi(w):  # hapustransaksi.php
    if not operator_ok(w.cur, w['operator']):
        return AUTH_FAILED
    try:
        delete_sale(w.cur, w['nofaktur'])
    except Refused as e:
        return 'HAPUS GAGAL: %s' % e
    return 'HAPUS SELESAI'


@in_transaction
def hapusitemtransaksi(w):  # hapusitemtransaksi.php
    if not w.auth():
        return AUTH_FAILED
    try:
        delete_sale_line(w.cur, w['kode'], w['kode_barang'], w['nourut'])
    except Refused as e:
        return 'GAGAL: %s' % e
    return 'SUKSES'


@in_transaction
def edititemtransaksi(w):  # proses.php?aksi=edititemtransaksi: "SUKSES" = done
    if not w.auth():
        return AUTH_FAILED
    try:
        edit_sale_line(w.cur, w['kode'], w['kode_barang'], w['nourut'], w['qty'])
    except Refused as e:
        return 'GAGAL: %s' % e
    return 'SUKSES'


def proses(w):  # proses.php?aksi=...
    aksi = w['aksi']
    if aksi == 'headertransaksi':
        return rows(w, HEADER_SQL, (w['kode'],))
    if aksi == 'list-transaksi':  # the operator's sales of one day
        if not operator_ok(w.cur, w['operator']):
            return AUTH_FAILED
        return rows(w, "select kode, tanggal, ifnull(nama_pelanggan,'') as nama_pelanggan,"
                       " ifnull(pelanggan,'') as pelanggan, jumlah, lunas, jt, piutang, keterangan, operator"
                       " from penjualan where tanggal=%s and operator=%s order by kode",
                    (w['tanggal'], w['operator']))
    if aksi == 'list-item-transaksi':
        if not w.auth():
            return AUTH_FAILED
        return rows(w, 'select * from itempenjualan where kode=%s order by nourut, id', (w['kode'],))
    if aksi == 'edititemtransaksi':
        return edititemtransaksi(w)
    return 'aksi tidak dikenal: %s' % aksi


@in_transaction
def tambahpesanan(w):  # tambahpesanan.php?kode=: adds a line, opening an invoice if needed; replies its code
    if not w.auth():
        return AUTH_FAILED
    kode = w['kode'].strip()
    try:
        qty, harga, isi, hpp = number(w['qtybarang'], 'qty'), number(w['hargabarang'], 'harga'), \
            number(w['isi'], 'isi'), number(w['hpp'], 'hpp')
        tanggal = parse_date(w['tanggal']) if w['tanggal'] else datetime.date.today()
    except Refused:
        return 'GAGAL'
    if qty <= 0 or one(w.cur, 'select 1 from barang where kode=%s', (w['kodebarang'],)) is None:
        return 'GAGAL'
    if not kode or not sale_exists(w.cur, kode):
        kode = new_code(w.cur, 'PJ', 'penjualan', w['operator'])
        w.cur.execute("insert into penjualan (kode, tanggal, keterangan, operator, jenis, jt, spg)"
                      " values (%s, %s, 'ANDROID', %s, 'PENJUALAN TOKO', -100, %s)",
                      (kode, tanggal, w['operator'], w['imei_hp']))
        w.cur.execute('delete from request where kode=%s', (kode,))
    nourut = one(w.cur, 'select ifnull(max(nourut),0)+1 from itempenjualan where kode=%s', (kode,))[0]
    w.cur.execute("insert into itempenjualan (kode, kode_barang, nama_barang, qty, satuan, harga, hpp, subtotal,"
                  " nourut, satuanbeli, isi, posting) values (%s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, '0')",
                  (kode, w['kodebarang'], w['namabarang'], qty, w['satuan'], harga, hpp, qty * harga, nourut,
                   'KECIL' if isi == 1 else 'BESAR', isi if isi > 0 else 1))
    recompute_sale(w.cur, kode)
    return kode


@in_transaction
def simpanpembayaran(w):  # simpanpembayaran.php
    if not w.auth():
        return AUTH_FAILED
    try:
        pay_sale(w.cur, w['kode'].strip(), w['pembayaran'], w['kode_pelanggan'], w['nama_pelanggan'],
                 w['alamat_pelanggan'], w['imei_hp'])
    except Refused as e:
        return 'GAGAL: %s' % e
    return 'SUKSES'


BARANG_TEXT = ['nama', 'kategori', 'satuan', 'satuan2', 'satuan3']
BARANG_NUMBERS = ['hpp', 'isi', 'isi2', 'isi3', 'harga_toko', 'harga_toko2', 'harga_toko3', 'harga_partai',
                  'harga_partai2', 'harga_partai3', 'harga_cabang', 'harga_cabang2', 'harga_cabang3', 'toko', 'gudang']
PELANGGAN_TEXT = ['nama', 'alamat', 'telp', 'pekerjaan', 'nonpwp']


def saver(table, label, text_fields, number_fields):
    def simpan(w):  # simpan_data_barang.php, simpan_data_pelanggan.php: "SUKES" (sic) = saved
        if not w.auth():
            return AUTH_FAILED
        kode = w['kode'].strip()
        if not kode:
            return 'Kode %s masih kosong' % label
        try:
            values = [w[f] for f in text_fields] + [number(w[f], f) for f in number_fields]
        except Refused as e:
            return str(e)
        if 'isi' in number_fields:  # isi that is still 0 becomes 1
            i = len(text_fields) + number_fields.index('isi')
            values[i] = values[i] or 1
        fields = text_fields + number_fields
        exists = one(w.cur, 'select 1 from %s where kode=%%s' % table, (kode,)) is not None
        if w['mode'] == 'baru':
            if exists:
                return 'Kode %s %s sudah ada' % (label, kode)
            w.cur.execute('insert into %s (kode, %s) values (%s)' % (table, ', '.join(fields),
                          ', '.join(['%s'] * (len(fields) + 1))), [kode] + values)
        else:
            if not exists:
                return 'Kode %s %s tidak ada' % (label, kode)
            w.cur.execute('update %s set %s where kode=%%s' % (table, ', '.join(f + '=%s' for f in fields)),
                          values + [kode])
        return 'SUKES'
    return simpan


def headertransaksikoreksi(w):  # headertransaksikoreksi.php
    return rows(w, 'select kode, tanggal, lokasistok, jumlah, operator, posting from koreksi where kode=%s',
                (w['kode'],))


def itemtransaksikoreksi(w):  # itemtransaksikoreksi.php: "PERINTAH_BLM_ADA_DATA" = no correction / no items
    if not w.auth():
        return AUTH_FAILED
    items = rows(w, 'select *, stok_kini-stok_lalu as selisih from itemkoreksi where kode=%s order by id',
                 (w['kode'].strip(),))
    return items if items else 'PERINTAH_BLM_ADA_DATA'


def recompute_koreksi(cur, kode):
    cur.execute('update koreksi set jumlah=(select ifnull(sum((stok_kini-stok_lalu)*hpp),0) from itemkoreksi'
                ' where kode=%s) where kode=%s', (kode, kode))


def open_koreksi(cur, kode):
    row = one(cur, 'select lokasistok, posting from koreksi where kode=%s', (kode,))
    if row is None:
        raise Refused('koreksi %s tidak ada' % kode)
    if row[1] == '1':
        raise Refused('koreksi %s sudah disimpan' % kode)
    return row[0]


@in_transaction
def tambahkoreksi(w):  # tambahkoreksi.php?kode=: counted stock of an item; replies the correction's code
    if not w.auth():
        return AUTH_FAILED
    kode, lokasi = w['kode'].strip(), w['lokasistok'].strip().lower()
    try:
        lalu, kini, hpp = number(w['stok_lalu']), number(w['stok_kini']), number(w['hpp'])
        tanggal = parse_date(w['tanggal']) if w['tanggal'] else datetime.date.today()
    except Refused:
        return 'GAGAL'
    if one(w.cur, 'select 1 from barang where kode=%s', (w['kodebarang'],)) is None:
        return 'GAGAL'
    try:
        open_koreksi(w.cur, kode)
    except Refused:  # no open correction yet: a new one for the location
        if lokasi not in ('toko', 'gudang'):
            return 'GAGAL'
        kode = new_code(w.cur, 'KR', 'koreksi', w['operator'])
        w.cur.execute('insert into koreksi (kode, tanggal, lokasistok, operator, imei_hp) values (%s, %s, %s, %s, %s)',
                      (kode, tanggal, lokasi, w['operator'], w['imei_hp']))
        w.cur.execute('delete from request where kode=%s', (kode,))
    w.cur.execute('delete from itemkoreksi where kode=%s and kodebarang=%s', (kode, w['kodebarang']))
    w.cur.execute('insert into itemkoreksi (kode, kodebarang, namabarang, satuan, stok_lalu, stok_kini, hpp)'
                  ' values (%s, %s, %s, %s, %s, %s, %s)',
                  (kode, w['kodebarang'], w['namabarang'], w['satuan'], lalu, kini, hpp))
    recompute_koreksi(w.cur, kode)
    return kode


@in_transaction
def updatetransaksikoreksi(w):  # updatetransaksikoreksi.php: new counted stock of a line
    try:
        open_koreksi(w.cur, w['kode'])
        kini = number(w['jumlah'])
    except Refused as e:
        return 'GAGAL: %s' % e
    w.cur.execute('update itemkoreksi set stok_kini=%s where kode=%s and kodebarang=%s',
                  (kini, w['kode'], w['kodebarang']))
    recompute_koreksi(w.cur, w['kode'])
    return 'SUKSES' if w.cur.rowcount else 'GAGAL'


@in_transaction
def hapustransaksikoreksi(w):  # hapustransaksikoreksi.php
    try:
        open_koreksi(w.cur, w['kode'])
    except Refused as e:
        return 'GAGAL: %s' % e
    w.cur.execute('delete from itemkoreksi where kode=%s and kodebarang=%s', (w['kode'], w['kodebarang']))
    deleted = w.cur.rowcount
    recompute_koreksi(w.cur, w['kode'])
    return 'SUKSES' if deleted else 'GAGAL'


@in_transaction
def simpankoreksi(w):  # simpankoreksi.php: the counted stock replaces the stock of the location
    if not w.auth():
        return AUTH_FAILED
    kode = w['kode'].strip()
    try:
        lokasi = (open_koreksi(w.cur, kode) or w['lokasi']).strip().lower()
    except Refused as e:
        return 'GAGAL: %s' % e
    if lokasi not in ('toko', 'gudang'):
        return 'GAGAL: lokasi stok tidak dikenal: %s' % lokasi
    if one(w.cur, 'select 1 from itemkoreksi where kode=%s', (kode,)) is None:
        return 'GAGAL: koreksi %s belum ada item' % kode
    w.cur.execute('update barang b join itemkoreksi i on b.kode=i.kodebarang set b.%s=i.stok_kini'
                  ' where i.kode=%%s' % lokasi, (kode,))
    recompute_koreksi(w.cur, kode)
    w.cur.execute("update koreksi set posting='1' where kode=%s", (kode,))
    return 'SUKSES'


ENDPOINTS = {
    'getData.php': get_data,
    'edit_barang.php': edit_barang,
    'edit_pelanggan.php': edit_pelanggan,
    'getDataPelanggan.php': get_data_pelanggan,
    'hapus_pelanggan.php': deleter('pelanggan', 'pelanggan'),
    'hapus_barang.php': deleter('barang', 'barang'),
    'cekfaktur.php': cekfaktur,
    'hapustransaksi.php': hapustransaksi,
    'hapusitemtransaksi.php': hapusitemtransaksi,
    'proses.php': proses,
    'tambahpesanan.php': tambahpesanan,
    'simpanpembayaran.php': simpanpembayaran,
    'simpan_data_barang.php': saver('barang', 'barang', BARANG_TEXT, BARANG_NUMBERS),
    'simpan_data_pelanggan.php': saver('pelanggan', 'pelanggan', PELANGGAN_TEXT, []),
    'headertransaksikoreksi.php': headertransaksikoreksi,
    'itemtransaksikoreksi.php': itemtransaksikoreksi,
    'tambahkoreksi.php': tambahkoreksi,
    'updatetransaksikoreksi.php': updatetransaksikoreksi,
    'hapustransaksikoreksi.php': hapustransaksikoreksi,
    'simpankoreksi.php': simpankoreksi,
}


class WebService(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.0'

    def do_GET(self):
        self.answer(b'')

    def do_POST(self):
        self.answer(self.rfile.read(int(self.headers.get('Content-Length') or 0)))

    def reply(self, status, body, kind):
        data = body.encode('utf-8') if isinstance(body, str) else body
        self.send_response(status)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def answer(self, body):
        url = urlsplit(self.path)
        path = url.path
        if path.startswith('/p2pserver/'):
            return self.svid(path[len('/p2pserver/'):])
        name = path.rsplit('/', 1)[-1]
        params = {}
        for source in (url.query, body.decode('utf-8', 'replace')):
            for k, v in parse_qs(source, keep_blank_values=True).items():
                params.setdefault(k, v[0])
        if path == '/':
            return self.reply(200, 'Stand-in of the shop web service (andro.sidretail)', 'text/plain; charset=UTF-8')
        endpoint = ENDPOINTS.get(name)
        if endpoint is None:
            return self.reply(404, 'Not Found: %s' % path, 'text/plain; charset=UTF-8')
        conn = connect()
        try:
            with conn.cursor() as cur:
                result = endpoint(Web(cur, params))
        except (pymysql.MySQLError, Refused) as e:
            result = 'Error : %s' % ' '.join(str(a) for a in e.args)
        finally:
            conn.close()
        if isinstance(result, list):
            self.reply(200, json.dumps(result), 'application/json; charset=UTF-8')
        else:
            self.reply(200, result, 'text/html; charset=UTF-8')

    def svid(self, rest):
        parts = rest.split('/')
        if len(parts) != 2 or not all(SAFE_NAME.match(p) and '..' not in p for p in parts):
            return self.reply(404, 'Not Found', 'text/plain')
        try:
            with open(os.path.join(FILES, parts[0], parts[1]), 'rb') as f:
                data = f.read()
        except OSError:
            return self.reply(404, 'Not Found', 'text/plain')
        self.reply(200, data, 'application/octet-stream')

    def log_message(self, form, *args):
        log('web:', form % args)


def main():
    os.makedirs(FILES, exist_ok=True)
    relay = RelayServer((HOST, P2P_PORT), Relay)
    web = WebServer((HOST, HTTP_PORT), WebService)
    threading.Thread(target=relay.serve_forever, daemon=True).start()
    log('relay on port %d, web service on port %d, files in %s' % (P2P_PORT, HTTP_PORT, FILES))
    try:
        web.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == '__main__':
    sys.exit(main())
