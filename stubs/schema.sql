-- Schema of the shop's database, for the stand-in (stubs/server.py) that plays the shop's P2P relay,
-- the store server behind it and the shop's local web service, used to run the app here.
-- Tables and columns come from the SQL and JSON keys in the client code; loading this file empties them
-- (stubs/start loads it, then seed.sql).

DROP TABLE IF EXISTS operator, toko, level, barang, pelanggan, supplier, penjualan, itempenjualan,
  kas, biaya, pengeluaran, mutasikas, request, koreksi, itemkoreksi;

-- who may log in to the relay and the web service (nick=<kode>#PASS=<password>)
CREATE TABLE operator (
  kode     VARCHAR(30) PRIMARY KEY,
  password VARCHAR(64) NOT NULL,
  nama     VARCHAR(60)
);

-- the store behind the relay; kode is the name sent in LIST_USER#...#<kode>
CREATE TABLE toko (
  kode   VARCHAR(40) PRIMARY KEY,
  nama   VARCHAR(100),
  alamat VARCHAR(200),
  telp   VARCHAR(40)
);

-- access rights per operator ('TRUE' allows), read by DataGridFragment.akses()
CREATE TABLE level (
  kode                       VARCHAR(30) PRIMARY KEY,
  insert_f_master_barang_qty VARCHAR(5) NOT NULL DEFAULT 'FALSE',
  edit_f_master_barang_qty   VARCHAR(5) NOT NULL DEFAULT 'FALSE',
  hapus_f_master_barang_qty  VARCHAR(5) NOT NULL DEFAULT 'FALSE',
  insert_f_master_pelanggan  VARCHAR(5) NOT NULL DEFAULT 'FALSE',
  edit_f_master_pelanggan    VARCHAR(5) NOT NULL DEFAULT 'FALSE',
  hapus_f_master_pelanggan   VARCHAR(5) NOT NULL DEFAULT 'FALSE',
  hapus_f_master_supplier    VARCHAR(5) NOT NULL DEFAULT 'FALSE',
  insert_f_penjualan_toko    VARCHAR(5) NOT NULL DEFAULT 'FALSE',
  edit_f_penjualan_toko      VARCHAR(5) NOT NULL DEFAULT 'FALSE',
  hapus_f_penjualan_toko     VARCHAR(5) NOT NULL DEFAULT 'FALSE',
  insert_f_pengeluaran       VARCHAR(5) NOT NULL DEFAULT 'FALSE',
  edit_f_pengeluaran         VARCHAR(5) NOT NULL DEFAULT 'FALSE',
  hapus_f_pengeluaran        VARCHAR(5) NOT NULL DEFAULT 'FALSE',
  hapus_f_mutasi_kas         VARCHAR(5) NOT NULL DEFAULT 'FALSE',
  insert_f_mutasi_kas        VARCHAR(5) NOT NULL DEFAULT 'FALSE',
  edit_f_mutasi_kas          VARCHAR(5) NOT NULL DEFAULT 'FALSE'
);

-- items; stock toko (shop) and gudang (warehouse) in the smallest unit (satuan, isi = 1)
CREATE TABLE barang (
  kode          VARCHAR(30) PRIMARY KEY,
  kode_barcode  VARCHAR(40),
  nama          VARCHAR(100),
  kategori      VARCHAR(50),
  ket           VARCHAR(200),
  hpp           DECIMAL(15,2) NOT NULL DEFAULT 0,
  satuan        VARCHAR(20),
  satuan2       VARCHAR(20),
  satuan3       VARCHAR(20),
  isi           DECIMAL(10,2) NOT NULL DEFAULT 1,
  isi2          DECIMAL(10,2) NOT NULL DEFAULT 0,
  isi3          DECIMAL(10,2) NOT NULL DEFAULT 0,
  harga_toko    DECIMAL(15,2) NOT NULL DEFAULT 0,
  harga_toko2   DECIMAL(15,2) NOT NULL DEFAULT 0,
  harga_toko3   DECIMAL(15,2) NOT NULL DEFAULT 0,
  harga_partai  DECIMAL(15,2) NOT NULL DEFAULT 0,
  harga_partai2 DECIMAL(15,2) NOT NULL DEFAULT 0,
  harga_partai3 DECIMAL(15,2) NOT NULL DEFAULT 0,
  harga_cabang  DECIMAL(15,2) NOT NULL DEFAULT 0,
  harga_cabang2 DECIMAL(15,2) NOT NULL DEFAULT 0,
  harga_cabang3 DECIMAL(15,2) NOT NULL DEFAULT 0,
  toko          DECIMAL(15,2) NOT NULL DEFAULT 0,
  gudang        DECIMAL(15,2) NOT NULL DEFAULT 0,
  nolprice      VARCHAR(5) NOT NULL DEFAULT 'False',  -- 'True': price typed at sale
  aktif         VARCHAR(5) NOT NULL DEFAULT 'True'    -- 'False': left out of getData.php
);

CREATE TABLE pelanggan (
  kode          VARCHAR(30) PRIMARY KEY,
  nama          VARCHAR(100),
  alamat        VARCHAR(200),
  telp          VARCHAR(40),
  pekerjaan     VARCHAR(60),
  nonpwp        VARCHAR(40),
  email         VARCHAR(100),
  saldo_piutang DECIMAL(15,2) NOT NULL DEFAULT 0
);

CREATE TABLE supplier (
  kode   VARCHAR(30) PRIMARY KEY,
  nama   VARCHAR(100),
  alamat VARCHAR(200),
  telp   VARCHAR(40)
);

-- sales invoice header; jt = payment term in days (-100 = not set yet)
CREATE TABLE penjualan (
  kode              VARCHAR(20) PRIMARY KEY,
  tanggal           DATE,
  keterangan        VARCHAR(100),
  operator          VARCHAR(30),
  jenis             VARCHAR(30),
  jt                INT NOT NULL DEFAULT -100,
  spg               VARCHAR(60),
  sales             VARCHAR(60),
  lunas             VARCHAR(5) NOT NULL DEFAULT 'False',
  piutang           DECIMAL(15,2) NOT NULL DEFAULT 0,
  visa              VARCHAR(20),
  pelanggan         VARCHAR(30),      -- customer code
  nama_pelanggan    VARCHAR(100),
  alamat_pelanggan  VARCHAR(200),
  po                VARCHAR(5) NOT NULL DEFAULT 'False',
  jumlah            DECIMAL(15,2) NOT NULL DEFAULT 0,
  kode_kas          VARCHAR(20),
  biayakirim        DECIMAL(15,2) NOT NULL DEFAULT 0,
  jasakirim         VARCHAR(30),      -- courier
  status            VARCHAR(40),      -- shipping receipt (resi) number
  status_pengiriman VARCHAR(30)       -- shipping date as typed
);

-- invoice lines; posting '1' once the stock was taken off (UPDATE STOK_PENJUALAN MIN#)
CREATE TABLE itempenjualan (
  id            INT AUTO_INCREMENT PRIMARY KEY,
  kode          VARCHAR(20) NOT NULL,
  kode_barang   VARCHAR(30),
  nama_barang   VARCHAR(100),
  qty           DECIMAL(15,2) NOT NULL DEFAULT 0,
  satuan        VARCHAR(20),
  harga         DECIMAL(15,2) NOT NULL DEFAULT 0,
  hpp           DECIMAL(15,2) NOT NULL DEFAULT 0,
  diskon        DECIMAL(15,2) NOT NULL DEFAULT 0,
  diskon_rupiah DECIMAL(15,2) NOT NULL DEFAULT 0,
  subtotal      DECIMAL(15,2) NOT NULL DEFAULT 0,
  nourut        INT,
  satuanbeli    VARCHAR(10),
  isi           DECIMAL(10,2) NOT NULL DEFAULT 1,
  posting       VARCHAR(1) NOT NULL DEFAULT '0',
  qty_terima    DECIMAL(15,2) NOT NULL DEFAULT 0,
  KEY (kode)
);

CREATE TABLE kas (
  kode  VARCHAR(20) PRIMARY KEY,
  nama  VARCHAR(60),
  saldo DECIMAL(15,2) NOT NULL DEFAULT 0
);

-- kinds of expense (pengeluaran.kd_biaya)
CREATE TABLE biaya (
  kode VARCHAR(20) PRIMARY KEY,
  nama VARCHAR(60)
);

CREATE TABLE pengeluaran (
  kode       VARCHAR(20) PRIMARY KEY,
  kd_biaya   VARCHAR(20),
  tanggal    DATE,
  keterangan VARCHAR(200),
  jumlah     DECIMAL(15,2) NOT NULL DEFAULT 0,
  kode_kas   VARCHAR(20),
  operator   VARCHAR(30)
);

-- transfer between two kas: kredit gives, debet receives
CREATE TABLE mutasikas (
  kode       VARCHAR(20) PRIMARY KEY,
  tanggal    DATE,
  debet      VARCHAR(20),
  kredit     VARCHAR(20),
  keterangan VARCHAR(200),
  rupiah     DECIMAL(15,2) NOT NULL DEFAULT 0,
  operator   VARCHAR(30)
);

-- codes handed out by SELECT KODE..._BARU and not used yet
CREATE TABLE request (
  kode     VARCHAR(20) PRIMARY KEY,
  jenis    VARCHAR(30),
  operator VARCHAR(30),
  tanggal  DATETIME
);

-- stock correction (koreksi stok) header; jumlah = total difference valued at hpp
CREATE TABLE koreksi (
  kode       VARCHAR(20) PRIMARY KEY,
  tanggal    DATE,
  lokasistok VARCHAR(10),               -- 'toko' or 'gudang'
  jumlah     DECIMAL(15,2) NOT NULL DEFAULT 0,
  operator   VARCHAR(30),
  imei_hp    VARCHAR(60),
  posting    VARCHAR(1) NOT NULL DEFAULT '0'  -- '1' once saved (simpankoreksi.php) into barang
);

CREATE TABLE itemkoreksi (
  id         INT AUTO_INCREMENT PRIMARY KEY,
  kode       VARCHAR(20) NOT NULL,
  kodebarang VARCHAR(30),
  namabarang VARCHAR(100),
  satuan     VARCHAR(20),
  stok_lalu  DECIMAL(15,2) NOT NULL DEFAULT 0,
  stok_kini  DECIMAL(15,2) NOT NULL DEFAULT 0,
  hpp        DECIMAL(15,2) NOT NULL DEFAULT 0,
  KEY (kode)
);
